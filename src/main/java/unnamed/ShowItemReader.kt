/*
 * Reads one page section: the required __typename, then the fragment through
 * ShowModelFragmentReader. The Content result is wrapped as sectionModelV2, and a null from either
 * read throws at !!.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ShowItemReader : (ResponseReader) -> RootScreenPageDataQuery.Section {
  override fun invoke(reader: ResponseReader): RootScreenPageDataQuery.Section {
    val __typename = reader.readString(RootScreenPageDataQuery.Section.fields[0])!!
    val fragments = reader.readFragment(RootScreenPageDataQuery.Section.Fragments.fields[0], ShowModelFragmentReader)!!
    return RootScreenPageDataQuery.Section(__typename = __typename,fragments=RootScreenPageDataQuery.Section.Fragments(sectionModelV2 = fragments))
  }
}
