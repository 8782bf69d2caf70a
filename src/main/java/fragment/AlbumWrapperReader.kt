/*
 * Builds a reader function that turns one response object into a
 * PromotionModelOverviewV2.AsCampaign, reading its __typename first and then its campaign
 * fragment.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AlbumWrapperReader {
    /**
     * Both !! make a missing value throw, and the cast fails unless CampaignModelV2Reader yields a
     * CampaignModelV2.
     */
    operator fun invoke(): (ResponseReader) -> PromotionModelOverviewV2.AsCampaign = { it: ResponseReader ->
        val f1 = it.readString(PromotionModelOverviewV2.AsCampaign.FIELDS[0])!!
        val f2 = it.readFragment(
            PromotionModelOverviewV2.AsCampaign.Fragments.FIELDS[0],
            CampaignModelV2Reader
        )!! as CampaignModelV2
        PromotionModelOverviewV2.AsCampaign(
            f1, PromotionModelOverviewV2.AsCampaign.Fragments(f2)
        )
    }
}
