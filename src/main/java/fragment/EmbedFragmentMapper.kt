/*
 * Builds a PromotionCollectionModelV2.Promotion from one object: first the required __typename,
 * then the overview fragment read by PromotionModelOverviewReader.INSTANCE and cast to
 * PromotionModelOverviewV2.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object EmbedFragmentMapper : Function1<ResponseReader, PromotionCollectionModelV2.Promotion> {
  override fun invoke(reader: ResponseReader): PromotionCollectionModelV2.Promotion {
    // !! throws when the typename is null, so the fragment is never read.
    val __typename = reader.readString(PromotionCollectionModelV2.Promotion.fields[0])!!
    val fragments: PromotionCollectionModelV2.Promotion.Fragments = PromotionCollectionModelV2.Promotion.Fragments(reader.readFragment(PromotionCollectionModelV2.Promotion.Fragments.fields[0], PromotionModelOverviewReader.INSTANCE) as PromotionModelOverviewV2)
    return PromotionCollectionModelV2.Promotion(__typename, fragments)
  }
}
