package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ItemParser : (ResponseReader) -> TabNavigationQuery.AsNavigationCollection {
  override fun invoke(reader: ResponseReader): TabNavigationQuery.AsNavigationCollection = reader.run {
    // The three string fields are required and throw NullPointerException on null. Only collection
    // may be null.
    TabNavigationQuery.AsNavigationCollection(
      __typename = readString(TabNavigationQuery.AsNavigationCollection.FIELDS[0])!!,
      passcode = readString(TabNavigationQuery.AsNavigationCollection.FIELDS[1])!!,
      collectionType = readString(TabNavigationQuery.AsNavigationCollection.FIELDS[2])!!,
      collection = readObject(TabNavigationQuery.AsNavigationCollection.FIELDS[3], NavigationReaderMapper )
    )
  }
}
