/*
 * Maps a response object to Content.AsPromotionCollection by reading its typename and then its
 * promotionCollectionModelV2 fragment through EntryMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object CollectionFieldMapper : Function1<ResponseReader, Content.AsPromotionCollection> {
  /**
   * A null typename or fragment fails with NullPointerException at the !!, so callers never
   * receive a partial value.
   */
  override fun invoke(reader: ResponseReader): Content.AsPromotionCollection = Content.AsPromotionCollection(
    __typename = reader.readString(Content.AsPromotionCollection.fields[0])!!,
    fragments = Content.AsPromotionCollection.Fragments(
      promotionCollectionModelV2 = reader.readFragment(Content.AsPromotionCollection.Fragments.fields[0], EntryMapper)!!
    )
  )
}
