/*
 * Builds ClipCollectionModelV2.Clip from its typename and a clipModelOverviewV2 fragment read with
 * ClipModelOverviewMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TagConfigMapper : Function1<ResponseReader, ClipCollectionModelV2.Clip> {
  /**
   * The typename goes into the constructor parameter named typename, not __typename. Both reads
   * are forced non-null and throw when absent.
   */
  override fun invoke(reader: ResponseReader): ClipCollectionModelV2.Clip = ClipCollectionModelV2.Clip(
    typename = reader.readString(ClipCollectionModelV2.Clip.FIELDS[0])!!,
    fragments = ClipCollectionModelV2.Clip.Fragments(
      clipModelOverviewV2 = reader.readFragment(ClipCollectionModelV2.Clip.Fragments.FIELDS[0], ClipModelOverviewMapper)!!
    )
  )
}
