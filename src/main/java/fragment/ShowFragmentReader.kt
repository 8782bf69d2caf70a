package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ShowFragmentReader : (ResponseReader) -> TrackModelV2.TrackImage {
    /**
     * Same shape as ShowReader, for track images. If the image fragment is missing, it throws
     * NullPointerException.
     */
    override fun invoke(reader: ResponseReader): TrackModelV2.TrackImage {
        val fields = TrackModelV2.TrackImage.FIELDS
        val typename = reader.readString(fields[0])!!
        val imageModelV2 = reader.readFragment(
            TrackModelV2.TrackImage.Fragments.FIELDS[0],
            ImageModelV2Reader
        )!!
        val fragments = TrackModelV2.TrackImage.Fragments(imageModelV2)

        return TrackModelV2.TrackImage(typename, fragments)
    }
}
