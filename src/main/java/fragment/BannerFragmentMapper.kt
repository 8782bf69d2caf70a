/*
 * Adapts one list item to a StationModelV2.Schedule by reading it as a nested object with
 * BannerSelectionMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object BannerFragmentMapper : (ResponseReader.ListItemReader) -> StationModelV2.Schedule {
    override fun invoke(reader: ResponseReader.ListItemReader): StationModelV2.Schedule {
        return reader.readObject(BannerSelectionMapper)
    }
}
