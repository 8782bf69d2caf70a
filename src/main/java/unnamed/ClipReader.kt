/*
 * Builds a ClipSelection from one response object. It reads the __typename string, then reads the
 * fragment through ImageFragmentMapper, and wraps both. PodcastEpisodeDataMapper passes this
 * reader to readObject for the root clip field.
 */
package unnamed

import fragment.ClipModelV2

object ClipReader: Function1<com.apollographql.apollo.api.internal.ResponseReader, PodcastEpisodeQuery.ClipSelection> {
    private val responseFields = PodcastEpisodeQuery.ClipSelection.RESPONSE_FIELDS

    private val responseFields1 = PodcastEpisodeQuery.ClipSelection.ClipFragments.RESPONSE_FIELDS

    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PodcastEpisodeQuery.ClipSelection {
        // The !! throws NullPointerException when __typename is absent or null.
        val __typename = reader.readString(responseFields[0])!!

            val clipModelV2 = reader.readFragment<ClipModelV2>(responseFields1[0], ImageFragmentMapper)!!

        return PodcastEpisodeQuery.ClipSelection(__typename = __typename,
            fragments = PodcastEpisodeQuery.ClipSelection.ClipFragments(clipModelV2))
    }
}
