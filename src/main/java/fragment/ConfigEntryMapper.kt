/*
 * Builds a ConfigEntryModelV2 from four required values of one response object.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ConfigEntryMapper : Function1<ResponseReader, ConfigEntryModelV2> {
  /**
   * FIELDS is read by position: 0 is the typename, 1 is the id as a custom type, 2 is the key and
   * 3 is the value. Reordering FIELDS shifts every read, and any null value throws.
   */
  override fun invoke(reader: ResponseReader): ConfigEntryModelV2 = ConfigEntryModelV2(
    typename = reader.readString(ConfigEntryModelV2.FIELDS[0])!!,
    id = reader.readCustomType<String>(ConfigEntryModelV2.FIELDS[1] as ResponseField.CustomTypeField)!!,
    key = reader.readString(ConfigEntryModelV2.FIELDS[2])!!,
    value = reader.readString(ConfigEntryModelV2.FIELDS[3])!!
  )
}
