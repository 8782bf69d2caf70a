package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ConfigModelV2ConfigReader : (ResponseReader) -> ConfigModelV2.ConfigEntry {

  override fun invoke(it: ResponseReader) = it.run {
    val __typename = f(ConfigModelV2.ConfigEntry.FIELDS[0])!!
    // The fragment is read through the Fragments FIELDS, not through ConfigEntry.FIELDS. !! throws
    // NullPointerException if ConfigEntryMapper yields null.
    val configEntryModelV2: ConfigEntryModelV2 = a(
        ConfigModelV2.ConfigEntry.Fragments.FIELDS[0],
        ConfigEntryMapper
    )!!

    ConfigModelV2.ConfigEntry(
        __typename = __typename,
        fragments = ConfigModelV2.ConfigEntry.Fragments(configEntryModelV2)
    )
  }
}
