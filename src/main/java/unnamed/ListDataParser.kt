package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ListDataParser : (ResponseReader) -> TabNavigationQuery.Navigation {
  override fun invoke(reader: ResponseReader): TabNavigationQuery.Navigation = reader.run {
    // Only __typename and title throw on null. The three lists and reference are kept as read,
    // null included.
    TabNavigationQuery.Navigation(
      typename = readString(TabNavigationQuery.Navigation.FIELDS[0])!!,
      title = readString(TabNavigationQuery.Navigation.FIELDS[1])!!,
      images = readList(TabNavigationQuery.Navigation.FIELDS[2]) { it.readObject(ItemInfoParser) }?.map { it!! },
      slugAliases = readList(TabNavigationQuery.Navigation.FIELDS[3], fragment.StringItemReader)?.map { it!! },
      options = readList(TabNavigationQuery.Navigation.FIELDS[4], fragment.StringItemReader)?.map { it!! },
      reference = readObject(TabNavigationQuery.Navigation.FIELDS[5], ItemReader)
    )
  }
}
