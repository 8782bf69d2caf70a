/*
 * Reads a page branch into TabNavigationQuery.AsPage, taking __typename, slug and title from
 * FIELDS[0], [1] and [2] in that order. All three are required, so a null throws at !!.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object SimpleItemReader : (ResponseReader) -> TabNavigationQuery.AsPage {
  override fun invoke(reader: ResponseReader): TabNavigationQuery.AsPage {
    val __typename = reader.readString(TabNavigationQuery.AsPage.FIELDS[0])!!
    val slug = reader.readString(TabNavigationQuery.AsPage.FIELDS[1])!!
    val title = reader.readString(TabNavigationQuery.AsPage.FIELDS[2])!!
    return TabNavigationQuery.AsPage(typename = __typename,slug = slug,title = title)
  }
}
