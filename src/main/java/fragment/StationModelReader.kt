package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object StationModelReader : (ResponseReader) -> PromotionModelOverviewV2.PromotionModelOverviewV2Fragment {
    override fun invoke(reader: ResponseReader): PromotionModelOverviewV2.PromotionModelOverviewV2Fragment {
        // Indexes 1 to 4 are each read as a fragment that may be null. Their order must match both
        // the fields array and the constructor arguments.
        val fields = PromotionModelOverviewV2.PromotionModelOverviewV2Fragment.fields
        val typename = reader.readString(fields[0])!!
        val campaign = reader.readFragment(fields[1], AlbumWrapperReader)
        val podcast = reader.readFragment(fields[2], PodcastWrapperReader)
        val referenceTag = reader.readFragment(fields[3], ItemSelectionMapper)
        val overviewCollection = reader.readFragment(fields[4], PlaylistWrapperReader)

        return PromotionModelOverviewV2.PromotionModelOverviewV2Fragment(
            typename, campaign, podcast, referenceTag, overviewCollection
        )
    }

}
