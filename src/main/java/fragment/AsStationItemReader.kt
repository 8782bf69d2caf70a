package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsStationItemReader : (ResponseReader.ListItemReader) -> ExternalEmbedsModel.ExternalEmbed {
    /**
     * Adapts AsStationReader to list elements, building one external embed per entry.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): ExternalEmbedsModel.ExternalEmbed {
        return reader.readObject(AsStationReader) as ExternalEmbedsModel.ExternalEmbed
    }
}
