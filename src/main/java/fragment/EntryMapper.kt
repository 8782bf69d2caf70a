package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object EntryMapper : (ResponseReader) -> PromotionCollectionModelV2 {
  override fun invoke(reader: ResponseReader): PromotionCollectionModelV2 {
    // Positional arguments must follow the constructor order. The first three are required, and
    // the fourth is delegated to ListItemMapper without a null check.
    return PromotionCollectionModelV2(reader.f(PromotionCollectionModelV2.FIELDS[0])!!,
        reader.f(PromotionCollectionModelV2.FIELDS[1])!!, reader.f(PromotionCollectionModelV2.FIELDS[2])!!,
        reader.c(PromotionCollectionModelV2.FIELDS[3]) { reader ->
          ListItemMapper.invoke(reader)
        })
  }
}
