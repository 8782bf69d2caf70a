/*
 * Reads each list element as an object through ShowReader and casts the result to
 * StationModelV2.Image.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ShowItemReader : (ResponseReader.ListItemReader) -> StationModelV2.Image {
    override fun invoke(reader: ResponseReader.ListItemReader): StationModelV2.Image {
        return reader.readObject(ShowReader) as StationModelV2.Image
    }
}
