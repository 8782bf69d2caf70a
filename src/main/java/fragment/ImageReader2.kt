/*
 * Builds an OverviewCollectionModel2.Image from a response reader by reading the required
 * __typename, then the fragment through ImageModelV2Mapper; a null from either read throws.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ImageReader2 : Function1<ResponseReader, OverviewCollectionModel2.Image> {
  override fun invoke(reader: ResponseReader): OverviewCollectionModel2.Image {
    val __typename = reader.readString(OverviewCollectionModel2.Image.FIELDS[0])!!
    val fragments = OverviewCollectionModel2.Image.Fragments(reader.readFragment(OverviewCollectionModel2.Image.Fragments.FIELDS[0], ImageModelV2Mapper)!!)
    return OverviewCollectionModel2.Image(__typename, fragments)
  }
}
