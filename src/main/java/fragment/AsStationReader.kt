package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsStationReader : (ResponseReader) -> ExternalEmbedsModel.ExternalEmbed {
    /**
     * Builds an external embed from its type name and a required fragment. If that fragment is
     * absent, the !! throws NullPointerException.
     */
    override fun invoke(reader: ResponseReader): ExternalEmbedsModel.ExternalEmbed {
        val fields = ExternalEmbedsModel.ExternalEmbed.FIELDS
        val typename = reader.readString(fields[0])!!
        val externalEmbedModel = reader.readFragment(
            ExternalEmbedsModel.ExternalEmbed.ExternalEmbedFragments.FIELDS[0],
            ExternalEmbedModelReader
        )!!
        val fragments = ExternalEmbedsModel.ExternalEmbed.ExternalEmbedFragments(externalEmbedModel)

        return ExternalEmbedsModel.ExternalEmbed(typename, fragments)
    }
}
