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
     * Arguments follow FIELDS index order, so reordering FIELDS or the constructor breaks the
     * mapping. Entries 1, 2 and 6 must stay CustomTypeField or the cast throws ClassCastException.
     */
    fun read(reader: ResponseReader): ProgressModelV2 = ProgressModelV2(
        reader.f(FIELDS[0])!!,
        reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!,
        reader.d(FIELDS[3]),
        reader.d(FIELDS[4])!!,
        reader.e(FIELDS[5]),
        reader.readCustomType<Any>(FIELDS[6] as ResponseField.CustomTypeField)
    )
  }

  companion object {
    /**
     * The trailing flag is true exactly for the entries read without !!.
     */
    @JvmField
    val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.b.g("__typename", "__typename", false),
        ResponseField.b.b(CustomType.ID, "id", "id", false),
        ResponseField.b.b(CustomType.ID, "contentId", "contentId", false),
        ResponseField.b.d("contentLength", "contentLength", true),
        ResponseField.b.d("durationLength", "durationLength", false),
        ResponseField.b.a("completed", "completed", true),
        ResponseField.b.b(CustomType.AWSDATETIME, "updatedAt", "updatedAt", true)
    )
  }
}
