/*
 * Holds a media reference with an id, a source and a uri, and maps it from a response. Mapper
 * reads the four values in the order declared by the companion fields array.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

data class MediaModelV2(
    val __typename: String,
    val id: String,
    val source: String,
    val uri: String
) {
    object Mapper {
        operator fun invoke(reader: ResponseReader): MediaModelV2 {
            val field = MediaModelV2.fields
            // Fields are read by index, so the array order has to stay 0 typename, 1 id, 2 source,
            // 3 uri; a null at any index throws through !!.
            val typename: String = reader.readString(field[0])!!
            val id: String = reader.readCustomType<String>(field[1] as ResponseField.CustomTypeField)!!
            val field2: String = reader.readString(field[2])!!
            val field3: String = reader.readString(field[3])!!
            return MediaModelV2(
                typename,
                id,
                field2,
                field3
            )
        }
    }
    companion object {
        /**
         * All four are declared non-optional, which matches the !! reads in Mapper; id uses the
         * CustomType.ID scalar.
         */
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("source", "source", null, false, null),
            ResponseField.forString("uri", "uri", null, false, null)
        )
    }
}
