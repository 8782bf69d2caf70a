/*
 * Builds a PodcastSelection. It reads __typename from the outer fields, then reads the
 * PodcastModelV2 fragment through PodcastModelV2Reader, and wraps both. PodcastDataMapper uses it
 * for the root podcast field.
 */
package unnamed

import fragment.PodcastModelV2

object PodcastReader: Function1<com.apollographql.apollo.api.internal.ResponseReader, PodcastQuery.PodcastSelection> {
    private val responseFields = PodcastQuery.PodcastSelection.RESPONSE_FIELDS

    private val responseFields1 = PodcastQuery.PodcastSelection.PodcastFragments.RESPONSE_FIELDS

    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PodcastQuery.PodcastSelection {
        // Both reads use !!, so a missing __typename or fragment ends in NullPointerException.
        val __typename = reader.readString(responseFields[0])!!

            val podcastModelV2 = reader.readFragment<PodcastModelV2>(responseFields1[0], PodcastModelV2Reader)!!

        return PodcastQuery.PodcastSelection(__typename = __typename,
            fragments = PodcastQuery.PodcastSelection.PodcastFragments(podcastModelV2))
    }
}
