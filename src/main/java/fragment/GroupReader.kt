/*
 * Builds a reader function that turns a response object into a StationModelV2.Reference from its
 * __typename and an external-embed fragment.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object GroupReader {
    /**
     * Only the typename has !!, so a null fragment from ThumbnailMapper is stored as null.
     */
    operator fun invoke(): (ResponseReader) -> StationModelV2.Reference = {
        val fields = StationModelV2.Reference.FIELDS
        val typename: String = it.readString(fields[0])!!
        val fragments_externalEmbedStationModelV2: StationModelV2.AsExternalEmbed? = it.readFragment(
            fields[1],
            ThumbnailMapper
        )
        StationModelV2.Reference(
            typename, fragments_externalEmbedStationModelV2
        )
    }
}
