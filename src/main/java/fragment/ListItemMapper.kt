package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ListItemMapper : (ResponseReader) -> PromotionCollectionModelV2.GetPromotions {
  override fun invoke(reader: ResponseReader): PromotionCollectionModelV2.GetPromotions {
    val __typename = reader.f(PromotionCollectionModelV2.GetPromotions.FIELDS[0])!!
    // Each element is parsed by EmbedItemModelV2Parser. The list result itself is not null-checked
    // and goes to GetPromotions as read.
    val items = reader.g(PromotionCollectionModelV2.GetPromotions.FIELDS[1]) { reader ->
      reader.a<EmbedItemModelV2> { reader ->
        EmbedItemModelV2.EmbedItemModelV2Parser.parse(reader)
      }
    }
    return PromotionCollectionModelV2.GetPromotions(__typename = __typename, items = items)
  }
}
