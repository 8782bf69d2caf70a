/*
 * Builds a CollectionRef from a ResponseReader: __typename must be non-null or !! throws, while
 * the fragment read through ItemParser may be null.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ItemDataParser : (ResponseReader) -> TabNavigationQuery.CollectionRef {
  override fun invoke(reader: ResponseReader): TabNavigationQuery.CollectionRef = reader.run { 
    TabNavigationQuery.CollectionRef(
      typename = readString(TabNavigationQuery.CollectionRef.FIELDS[0])!!,
      asNavigationCollection = readFragment(TabNavigationQuery.CollectionRef.FIELDS[1], ItemParser)
    )
  }
}
