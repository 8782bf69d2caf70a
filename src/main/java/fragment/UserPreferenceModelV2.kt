/*
 * Holds a user's preference for one piece of content, read from a GraphQL response: its id,
 * content type and optional favourite and notification flags. FIELDS lists the response fields in
 * order, and UserPreferenceMapper reads them by that same index, forcing the required ones
 * non-null.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * favourite and notification are nullable, so null is distinct from false, and both equals and
 * hashCode keep that distinction.
 */
data class UserPreferenceModelV2(
  val __typename: String,
  val id: String,
  val contentType: String,
  val favourite: Boolean?,
  val notification: Boolean?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UserPreferenceModelV2) {
      return false
    }
    val that = other
    return (this.__typename == that.__typename) && (this.id == that.id) && (this.contentType ==
        that.contentType) && (this.favourite == that.favourite) && (this.notification ==
        that.notification)
  }

  /**
   * Example: a null favourite adds 0 where true would add 1231 and false 1237 (the Boolean hash
   * values), so the three states hash differently.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + contentType.hashCode()
    result = 31 * result + (favourite?.hashCode() ?: 0)
    result = 31 * result + (notification?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "UserPreferenceModelV2(__typename=$__typename, id=$id, contentType=$contentType, favourite=$favourite, notification=$notification)"

  companion object {
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("contentType", "contentType", null, false, null),
      ResponseField.forBoolean("favourite", "favourite", null, true, null),
      ResponseField.forBoolean("notification", "notification", null, true, null)
    )
  }

  object UserPreferenceMapper {
    // Reads the fields in the order they are declared in FIELDS
    operator fun invoke(reader: ResponseReader): UserPreferenceModelV2 {
      val __typename = reader.readString(FIELDS[0])!!
      // The cast holds because FIELDS[1] comes from forCustomType; a null id throws.
      val id = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
      val contentType = reader.readString(FIELDS[2])!!
      val favourite = reader.readBoolean(FIELDS[3])
      val notification = reader.readBoolean(FIELDS[4])
      return UserPreferenceModelV2(__typename, id, contentType, favourite, notification)
    }
  }
}
