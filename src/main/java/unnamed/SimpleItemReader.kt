package unnamed

import com.apollographql.apollo.api.internal.j

object SimpleItemReader : (j) -> TabNavigationQuery.AsPage {
  override fun invoke(reader: j): TabNavigationQuery.AsPage {
    // The indices must follow the order of AsPage.FIELDS. Any missing value throws
    // NullPointerException.
    val __typename = reader.f(TabNavigationQuery.AsPage.FIELDS[0])!!
    val slug = reader.f(TabNavigationQuery.AsPage.FIELDS[1])!!
    val title = reader.f(TabNavigationQuery.AsPage.FIELDS[2])!!
    return TabNavigationQuery.AsPage(__typename = __typename,slug = slug,title = title)
  }
}
