/*
 * Function object that builds a PodcastModelOverviewV2.UserPreference from a response reader. It
 * reads __typename first, then reads the fragment through DelegatingReader.INSTANCE.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ReferenceFragmentReader : (ResponseReader) -> PodcastModelOverviewV2.UserPreference {
    override fun invoke(reader: ResponseReader): PodcastModelOverviewV2.UserPreference {
        val typename = reader.readString(PodcastModelOverviewV2.UserPreference.fields[0])

        val userPreferenceFragments = reader.readFragment(
            PodcastModelOverviewV2.UserPreference.Fragments.fields[0],
            DelegatingReader.INSTANCE
        )

        // Either !! throws NullPointerException if its read returned null.
        return PodcastModelOverviewV2.UserPreference(
            typename!!,
            PodcastModelOverviewV2.UserPreference.Fragments(userPreferenceFragments!!)
        )
    }
}
