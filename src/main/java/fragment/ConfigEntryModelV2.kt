/*
 * Holds one key and value entry of a config, with its typename and id. FIELDS describes these four
 * fields to Apollo, in constructor order.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import type.CustomType

data class ConfigEntryModelV2(
    val typename: String,
    val id: String,
    val key: String,
    val value: String
) {
    /**
     * Prints typename under its response name, __typename.
     */
    override fun toString(): String =
        "ConfigEntryModelV2(__typename=$typename, id=$id, key=$key, value=$value)"

    companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("key", "key", null, false, null),
            ResponseField.forString("value", "value", null, false, null)
        )
    }
}
