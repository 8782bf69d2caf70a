/*
 * Holds an external embed's id and type as read from a GraphQL response. The map function reads
 * the three FIELDS entries by index and builds the model from them.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class ExternalEmbedModel(
    val __typename: String,
    val embedId: String,
    val embedType: String
) {
    companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("embedId", "embedId", null, false, null),
            ResponseField.forString("embedType", "embedType", null, false, null)
        )

        /**
         * Indexes 0, 1 and 2 must keep the FIELDS order: __typename, embedId, embedType. Each !!
         * throws NullPointerException on a null read, so one missing field fails the whole
         * mapping.
         */
        fun map(reader: ResponseReader): ExternalEmbedModel {
            val typename = reader.readString(FIELDS[0])!!

            val embedId = reader.readString(FIELDS[1])!!

            val embedType = reader.readString(FIELDS[2])!!

            return ExternalEmbedModel(
                __typename = typename,
                embedId = embedId,
                embedType = embedType
            )
        }
    }
}
