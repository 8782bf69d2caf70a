package unnamed

import com.apollographql.apollo.api.internal.j

object ShowItemReader : (j) -> RootScreenPageDataQuery.Section {
  override fun invoke(reader: j): RootScreenPageDataQuery.Section {
    val __typename = reader.f(RootScreenPageDataQuery.Section.FIELDS[0])!!
    // Both __typename and the section fragment are required; a null throws NullPointerException
    // before the Section is built.
    val fragments = reader.a(RootScreenPageDataQuery.Section.Fragments.FIELDS[0], ShowModelFragmentReader)!!
    return RootScreenPageDataQuery.Section(__typename = __typename,fragments=RootScreenPageDataQuery.Section.Fragments(sectionModelV2 = fragments))
  }
}
