/*
 * Reads a page: four required strings from fields 0 to 3, then the section list from fields[4],
 * with each element read through ShowsElementReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object StationsCollectionReader : (ResponseReader) -> RootScreenPageDataQuery.Page {
  override fun invoke(reader: ResponseReader): RootScreenPageDataQuery.Page {
    val __typename = reader.readString(RootScreenPageDataQuery.Page.fields[0])!!
    val title = reader.readString(RootScreenPageDataQuery.Page.fields[1])!!
    val type = reader.readString(RootScreenPageDataQuery.Page.fields[2])!!
    val slug = reader.readString(RootScreenPageDataQuery.Page.fields[3])!!
    // An absent list leaves sections null. A list containing a null element throws at it!!, so
    // [s1, null] fails.
    val blocks = reader.readList(RootScreenPageDataQuery.Page.fields[4], ShowsElementReader)?.map { it!! }
    return RootScreenPageDataQuery.Page(__typename = __typename,title = title,type = type,slug = slug,sections = blocks)
  }
}
