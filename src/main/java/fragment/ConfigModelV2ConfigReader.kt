/*
 * Turns one response object into a ConfigModelV2.Entry by reading its __typename string and its
 * nested ConfigEntryModelV2 fragment through ConfigEntryMapper; if either comes back null, !!
 * throws NullPointerException.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ConfigModelV2ConfigReader : (ResponseReader) -> ConfigModelV2.Entry {

  override fun invoke(it: ResponseReader) = it.run {
    val __typename = readString(ConfigModelV2.Entry.FIELDS[0])!!
    val configEntryModelV2: ConfigEntryModelV2 = readFragment(
        ConfigModelV2.Entry.Fragments.FIELDS[0],
        ConfigEntryMapper
    )!!

    ConfigModelV2.Entry(
        __typename = __typename,
        fragments = ConfigModelV2.Entry.Fragments(configEntryModelV2)
    )
  }
}
