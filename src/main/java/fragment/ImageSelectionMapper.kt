/*
 * Builds a PodcastModelV2.Config from a required __typename and a required ConfigModelV2 fragment
 * read by CollectionFragmentMapper2. A null for either one throws a NullPointerException.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ImageSelectionMapper : (ResponseReader) -> PodcastModelV2.Config {
    override fun invoke(reader: ResponseReader): PodcastModelV2.Config {
        return PodcastModelV2.Config(
            reader.readString(PodcastModelV2.Config.FIELDS[0])!!,
            PodcastModelV2.Config.ConfigFragments(
                reader.readFragment(PodcastModelV2.Config.ConfigFragments.FIELDS[0], CollectionFragmentMapper2)!!
            )
        )
    }
}
