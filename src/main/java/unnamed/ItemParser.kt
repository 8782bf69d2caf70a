/*
 * Reads an AsNavigationCollection from FIELDS2 by position: the first three strings must be
 * non-null or !! throws, and the fourth field is a nested object handed to NavigationReaderMapper,
 * left null when absent.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ItemParser : (ResponseReader) -> TabNavigationQuery.AsNavigationCollection {
  override fun invoke(reader: ResponseReader): TabNavigationQuery.AsNavigationCollection = reader.run {
    TabNavigationQuery.AsNavigationCollection(
      typename = readString(TabNavigationQuery.AsNavigationCollection.FIELDS2[0])!!,
      slug = readString(TabNavigationQuery.AsNavigationCollection.FIELDS2[1])!!,
      title = readString(TabNavigationQuery.AsNavigationCollection.FIELDS2[2])!!,
      navigations = readObject(TabNavigationQuery.AsNavigationCollection.FIELDS2[3], NavigationReaderMapper )
    )
  }
}
