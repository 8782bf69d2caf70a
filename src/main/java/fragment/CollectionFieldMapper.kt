package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object CollectionFieldMapper : Function1<ResponseReader, AsPromotionCollection> {
  /**
   * The nested collection fragment is required. A null from EntryMapper throws instead of yielding
   * a partial object.
   */
  override fun invoke(reader: ResponseReader): AsPromotionCollection = AsPromotionCollection(
    typename = reader.readString(AsPromotionCollection.FIELDS[0])!!,
    fragments = AsPromotionCollection.PromotionFragments(
      promotionCollectionModelV2 = reader.readObject(AsPromotionCollection.PromotionFragments.FIELDS[0], EntryMapper)!!
    )
  )
}
