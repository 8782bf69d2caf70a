/*
 * Turns one list item into a StationModelV2.Reference by reading it as a nested object with a new
 * GroupReader on each call.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object SectionFragmentMapper : (ResponseReader.ListItemReader) -> StationModelV2.Reference {
    override fun invoke(reader: ResponseReader.ListItemReader): StationModelV2.Reference {
        return reader.readObject(GroupReader())
    }
}
