/*
 * Builds a PromotionModelOverviewV2.Reference by reading a required __typename and then four
 * optional fragments at FIELDS indexes 1 to 4. Each fragment can come back null. Two of them, the
 * tag and the overview collection, are built inline, and each wraps its own required typename and
 * inner fragment.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object StationModelReader : (ResponseReader) -> PromotionModelOverviewV2.Reference {
    override fun invoke(reader: ResponseReader): PromotionModelOverviewV2.Reference {
        val fields = PromotionModelOverviewV2.Reference.FIELDS
        val typename = reader.readString(fields[0])!!
        // Neither this fragment nor the podcast one is forced with !!, so either may be null in
        // the result.
        val campaign = reader.readFragment(fields[1], AlbumWrapperReader())
        val podcast = reader.readFragment(fields[2], PodcastWrapperReader)
        // Inside the lambda, the tag's typename and inner fragment are forced with !!, so a
        // matching tag that lacks either value throws.
        val referenceTag = reader.readFragment(fields[3]) { tag: ResponseReader ->
            PromotionModelOverviewV2.AsTag(
                tag.readString(PromotionModelOverviewV2.AsTag.FIELDS[0])!!,
                PromotionModelOverviewV2.AsTag.Fragments(
                    tag.readFragment(PromotionModelOverviewV2.AsTag.Fragments.FIELDS[0], TagModelOverviewV2Mapper)!!
                )
            )
        }
        // Works like the tag branch, with the inner fragment read by
        // OverviewCollectionModel2.Mapper.
        val overviewCollection = reader.readFragment(fields[4]) { collection: ResponseReader ->
            PromotionModelOverviewV2.AsOverviewCollection(
                collection.readString(PromotionModelOverviewV2.AsOverviewCollection.FIELDS[0])!!,
                PromotionModelOverviewV2.AsOverviewCollection.Fragments(
                    collection.readFragment(PromotionModelOverviewV2.AsOverviewCollection.Fragments.FIELDS[0], OverviewCollectionModel2.Mapper)!!
                )
            )
        }

        // The constructor arguments are positional, so their order must follow the constructor's
        // parameter order.
        return PromotionModelOverviewV2.Reference(
            typename, campaign, podcast, referenceTag, overviewCollection
        )
    }

}
