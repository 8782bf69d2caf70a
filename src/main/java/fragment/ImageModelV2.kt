/*
 * Holds the four required image fields and parses them from a GraphQL response. FIELDS lists the
 * fields in a fixed order, and Mapper reads them by that index order.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

data class ImageModelV2(
    val typename: String,
    val id: String,
    val imageType: String,
    val uri: String
) {
    /**
     * Labels the typename as __typename, which is the key the response uses.
     */
    override fun toString(): String =
        "ImageModelV2(__typename=$typename, id=$id, imageType=$imageType, uri=$uri)"

    companion object {
        /**
         * Every field is declared non-nullable, so Mapper forces each value with !! and throws if
         * any is absent.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("imageType", "imageType", null, false, null),
            ResponseField.forString("uri", "uri", null, false, null)
        )
    }

    object Mapper {
        operator fun invoke(reader: ResponseReader): ImageModelV2 {
            val fields = FIELDS
            return ImageModelV2(
                typename = reader.readString(fields[0])!!,
                id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                imageType = reader.readString(fields[2])!!,
                uri = reader.readString(fields[3])!!
            )
        }
    }
}
