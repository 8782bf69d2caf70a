/*
 * Builds a TrackModelV2.Image from a required __typename and a required image fragment read by
 * ImageModelV2Reader. A missing value throws at its !!.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ShowFragmentReader : (ResponseReader) -> TrackModelV2.Image {
    override fun invoke(reader: ResponseReader): TrackModelV2.Image {
        val fields = TrackModelV2.Image.fields
        val typename = reader.readString(fields[0])!!
        val imageModelV2 = reader.readFragment(
            TrackModelV2.Image.Fragments.fields[0],
            ImageModelV2Reader
        )!!
        val fragments = TrackModelV2.Image.Fragments(imageModelV2)

        return TrackModelV2.Image(typename, fragments)
    }
}
