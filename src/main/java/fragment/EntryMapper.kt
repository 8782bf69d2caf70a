/*
 * Builds a PromotionCollectionModelV2 from three required strings and a nested object read through
 * ListItemMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object EntryMapper : (ResponseReader) -> PromotionCollectionModelV2 {
  override fun invoke(reader: ResponseReader): PromotionCollectionModelV2 {
    // Positions 0 to 2 are forced non-null and throw when absent, while the object at position 3
    // is passed on as is and may be null.
    return PromotionCollectionModelV2(reader.readString(PromotionCollectionModelV2.fields[0])!!,
        reader.readString(PromotionCollectionModelV2.fields[1])!!, reader.readString(PromotionCollectionModelV2.fields[2])!!,
        reader.readObject(PromotionCollectionModelV2.fields[3]) { reader ->
          ListItemMapper.invoke(reader)
        })
  }
}
