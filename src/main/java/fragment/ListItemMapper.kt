/*
 * Reads a GetPromotions: the __typename string, then the promotions list, with each element built
 * by EmbedItemMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ListItemMapper : (ResponseReader) -> PromotionCollectionModelV2.GetPromotions {
  override fun invoke(reader: ResponseReader): PromotionCollectionModelV2.GetPromotions {
    val __typename = reader.readString(PromotionCollectionModelV2.GetPromotions.fields[0])!!
    // A missing list stays null, but any null element inside a present list makes the !! throw.
    val items = reader.readList(PromotionCollectionModelV2.GetPromotions.fields[1]) { reader ->
      EmbedItemMapper(reader)
    }?.map { it!! }
    return PromotionCollectionModelV2.GetPromotions(__typename = __typename, promotions = items)
  }
}
