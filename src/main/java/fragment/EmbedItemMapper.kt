/*
 * Reads one list entry as an object through EmbedFragmentMapper and casts it to
 * PromotionCollectionModelV2.Promotion, for use in list reads.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object EmbedItemMapper : Function1<ResponseReader.ListItemReader, PromotionCollectionModelV2.Promotion> {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): PromotionCollectionModelV2.Promotion = listItemReader.readObject(EmbedFragmentMapper) as PromotionCollectionModelV2.Promotion
}
