/*
 * Holds an external embed's id and type, either possibly null.
 */
package com.drarerex.android.repositories.models.properties

data class ExternalEmbedModel(
    val embedId: String?,
    val embedType: String?
)
