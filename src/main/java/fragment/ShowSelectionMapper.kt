/*
 * Builds a PodcastModelV2.Image from its __typename and a fragment read by ImageModelV2Reader.
 * Both are asserted non-null, so a missing value throws a NullPointerException.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ShowSelectionMapper : (ResponseReader) -> PodcastModelV2.Image {
    override fun invoke(reader: ResponseReader): PodcastModelV2.Image {
        return PodcastModelV2.Image(
            reader.readString(PodcastModelV2.Image.FIELDS[0])!!,
            PodcastModelV2.Image.Fragments(
                reader.readFragment(PodcastModelV2.Image.Fragments.FIELDS[0], ImageModelV2Reader)!!
            )
        )
    }
}
