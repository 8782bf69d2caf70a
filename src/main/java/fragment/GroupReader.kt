package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object GroupReader {
    /**
     * The embed value has no !!, so a missing fragment yields a Reference holding null rather than
     * an exception.
     */
    operator fun invoke(): (ResponseReader) -> MediaContainerModel.Reference = {
        val fields = MediaContainerModel.Reference.fields
        val typename: String = it.readString(fields[0])!!
        val fragments_externalEmbedStationModelV2: MediaContainerModel.AsExternalEmbed? = it.a(
            fields[1],
            ThumbnailMapper()
        )
        MediaContainerModel.Reference(
            typename, fragments_externalEmbedStationModelV2
        )
    }
}
