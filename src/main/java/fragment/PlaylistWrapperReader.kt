/*
 * Builds a reader function that turns a response object into a PromotionModelOverviewV2.AsClip
 * from its __typename and a clip overview fragment.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PlaylistWrapperReader {
    /**
     * ClipModelOverviewV2Reader is called to obtain the fragment reader, and either value being
     * absent throws via !!.
     */
    operator fun invoke(): (ResponseReader) -> PromotionModelOverviewV2.AsClip = { it: ResponseReader ->
        val f1 = it.readString(PromotionModelOverviewV2.AsClip.fields[0])!!
        val f2 = it.readFragment(
            PromotionModelOverviewV2.AsClip.Fragments.fields[0],
            ClipModelOverviewV2Reader()
        )!! as ClipModelOverviewV2
        PromotionModelOverviewV2.AsClip(
            f1, PromotionModelOverviewV2.AsClip.Fragments(f2)
        )
    }
}
