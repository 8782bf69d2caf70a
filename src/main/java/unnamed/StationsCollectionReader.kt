package unnamed

import com.apollographql.apollo.api.internal.j

object StationsCollectionReader : (j) -> RootScreenPageDataQuery.Page {
  override fun invoke(reader: j): RootScreenPageDataQuery.Page {
    // Four required strings read by position. A null in any of them throws NullPointerException.
    // blocks has no !!, so it may stay null.
    val __typename = reader.f(RootScreenPageDataQuery.Page.FIELDS[0])!!
    val title = reader.f(RootScreenPageDataQuery.Page.FIELDS[1])!!
    val type = reader.f(RootScreenPageDataQuery.Page.FIELDS[2])!!
    val slug = reader.f(RootScreenPageDataQuery.Page.FIELDS[3])!!
    val blocks = reader.g(RootScreenPageDataQuery.Page.FIELDS[4], ShowsElementReader)
    return RootScreenPageDataQuery.Page(__typename = __typename,title = title,type = type,slug = slug,blocks = blocks)
  }
}
