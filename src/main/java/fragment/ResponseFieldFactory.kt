/*
 * Maps a field type to the matching public ResponseField factory, passing along the names,
 * arguments, optional flag and conditions. Any type without a case here throws
 * IllegalArgumentException, because such a field needs a scalar type that this signature does not
 * carry.
 */
package fragment

import com.apollographql.apollo.api.ResponseField

/**
 * Apollo's ResponseField constructor is internal to Kotlin callers; this builds the same field
 * through its public factories, so the models keep their ResponseField(type, ...) calls.
 */
fun ResponseField(
    type: ResponseField.Type,
    responseName: String,
    fieldName: String,
    arguments: Map<String, Any?>?,
    optional: Boolean,
    conditions: List<ResponseField.Condition>?
): ResponseField = when (type) {
    ResponseField.Type.STRING -> ResponseField.forString(responseName, fieldName, arguments, optional, conditions)
    ResponseField.Type.INT -> ResponseField.forInt(responseName, fieldName, arguments, optional, conditions)
    ResponseField.Type.LONG -> ResponseField.forLong(responseName, fieldName, arguments, optional, conditions)
    ResponseField.Type.DOUBLE -> ResponseField.forDouble(responseName, fieldName, arguments, optional, conditions)
    ResponseField.Type.BOOLEAN -> ResponseField.forBoolean(responseName, fieldName, arguments, optional, conditions)
    ResponseField.Type.ENUM -> ResponseField.forEnum(responseName, fieldName, arguments, optional, conditions)
    ResponseField.Type.OBJECT -> ResponseField.forObject(responseName, fieldName, arguments, optional, conditions)
    ResponseField.Type.LIST -> ResponseField.forList(responseName, fieldName, arguments, optional, conditions)
    // The fragment factory takes only the response name, field name and conditions, so arguments
    // and optional are dropped for fragments.
    ResponseField.Type.FRAGMENT -> ResponseField.forFragment(responseName, fieldName, conditions)
    else -> throw IllegalArgumentException("$type needs its scalar type: use ResponseField.forCustomType")
}
