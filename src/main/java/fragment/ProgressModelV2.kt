/*
 * Holds one progress record parsed from a response. Reader.read pulls each value by index from
 * FIELDS, so the order of the FIELDS entries must match the order of the constructor arguments.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

data class ProgressModelV2(
  val __typename: String,
  val id: String,
  val contentId: String,
  val contentLength: Int?,
  val durationLength: Int,
  val completed: Boolean?,
  val updatedAt: Any?
) {
  object Reader {
    /**
     * Fields marked non-null in FIELDS are forced with !! and throw when absent; contentLength,
     * completed and updatedAt are optional and may stay null.
     */
    fun read(reader: ResponseReader): ProgressModelV2 = ProgressModelV2(
        reader.readString(FIELDS[0])!!,
        reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!,
        reader.readInt(FIELDS[3]),
        reader.readInt(FIELDS[4])!!,
        reader.readBoolean(FIELDS[5]),
        reader.readCustomType<Any>(FIELDS[6] as ResponseField.CustomTypeField)
    )
  }

  companion object {
    /**
     * The casts in Reader.read rely on entries 1, 2 and 6 being built with forCustomType; if one
     * of them became another kind of field, its cast would fail.
     */
    @JvmField
    val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("contentId", "contentId", null, false, CustomType.ID, null),
        ResponseField.forInt("contentLength", "contentLength", null, true, null),
        ResponseField.forInt("durationLength", "durationLength", null, false, null),
        ResponseField.forBoolean("completed", "completed", null, true, null),
        ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.AWSDATETIME, null)
    )
  }
}
