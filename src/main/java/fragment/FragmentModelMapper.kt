/*
 * Reads one playout list item as an object, delegating its fields to ParentReader to build
 * StationModelV2.Playout.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object FragmentModelMapper : (ResponseReader.ListItemReader) -> StationModelV2.Playout {
    override fun invoke(reader: ResponseReader.ListItemReader): StationModelV2.Playout {
        return reader.readObject<StationModelV2.Playout> { reader -> ParentReader(reader) }
    }
}
