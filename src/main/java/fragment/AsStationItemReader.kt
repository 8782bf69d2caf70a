/*
 * Adapts AsStationReader for list elements: each item is read as an object through it and cast to
 * ClipModelOverviewV2.ExternalEmbed.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsStationItemReader : (ResponseReader.ListItemReader) -> ClipModelOverviewV2.ExternalEmbed {
    override fun invoke(reader: ResponseReader.ListItemReader): ClipModelOverviewV2.ExternalEmbed {
        return reader.readObject(AsStationReader) as ClipModelOverviewV2.ExternalEmbed
    }
}
