package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ShowSelectionMapper : (ResponseReader) -> PodcastModelV2.ImageWrapper {
    override fun invoke(reader: ResponseReader): PodcastModelV2.ImageWrapper {
        // The image wrapper needs a typename and an ImageModelV2Reader fragment; either missing
        // throws NullPointerException.
        return PodcastModelV2.ImageWrapper(
            reader.readString(PodcastModelV2.ImageWrapper.FIELDS[0])!!,
            PodcastModelV2.ImageWrapper.Fragments(
                reader.readFragment(PodcastModelV2.ImageWrapper.Fragments.FIELDS[0], ImageModelV2Reader)!!
            )
        )
    }
}
