/*
 * Reads each list element as an object through ShowFragmentReader and casts the result to
 * TrackModelV2.Image.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ShowFragmentItemReader : (ResponseReader.ListItemReader) -> TrackModelV2.Image {
    override fun invoke(reader: ResponseReader.ListItemReader): TrackModelV2.Image {
        return reader.readObject(ShowFragmentReader) as TrackModelV2.Image
    }
}
