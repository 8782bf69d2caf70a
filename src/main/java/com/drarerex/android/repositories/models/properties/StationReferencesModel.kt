/*
 * Extracts external-embed details from a station reference.
 */
package com.drarerex.android.repositories.models.properties

import fragment.StationModelV2

data class StationReferencesModel(
    val externalEmbed: ExternalEmbedModel?
) {
    /**
     * An ExternalEmbedModel is always created, with null fields when the reference or its
     * asExternalEmbed is null.
     */
    constructor(reference: StationModelV2.Reference?): this(
        ExternalEmbedModel(
        embedId = reference?.asExternalEmbed?.embedId,
        embedType = reference?.asExternalEmbed?.embedType))
}
