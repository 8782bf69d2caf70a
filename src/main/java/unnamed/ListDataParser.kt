package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ListDataParser : (ResponseReader) -> TabNavigationQuery.Navigation {
  override fun invoke(reader: ResponseReader): TabNavigationQuery.Navigation = reader.run {
    // Only __typename and passcode throw on null. The three lists and collection are kept as read,
    // null included.
    TabNavigationQuery.Navigation(
      __typename = readString(TabNavigationQuery.Navigation.FIELDS[0])!!,
      passcode = readString(TabNavigationQuery.Navigation.FIELDS[1])!!,
      screen = readList(TabNavigationQuery.Navigation.FIELDS[2], CollectionFragmentReader ),
      linkList = readList(TabNavigationQuery.Navigation.FIELDS[3], LinkListReader ),
      strings = readList(TabNavigationQuery.Navigation.FIELDS[4], ScalarReader ),
      collection = readObject(TabNavigationQuery.Navigation.FIELDS[5], ItemReader )
    )
  }
}
