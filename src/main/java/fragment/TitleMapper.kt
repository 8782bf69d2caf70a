/*
 * Maps a response object to Content.AsShowCollection by reading its typename and then a
 * showCollectionModelV2 fragment through NestedFragmentMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TitleMapper : Function1<ResponseReader, Content.AsShowCollection> {
  /**
   * Both reads are required, and a null from either throws at the !! before the object is built.
   */
  override fun invoke(reader: ResponseReader): Content.AsShowCollection = Content.AsShowCollection(
    __typename = reader.readString(Content.AsShowCollection.fields[0])!!,
    fragments = Content.AsShowCollection.Fragments(
      showCollectionModelV2 = reader.readFragment(Content.AsShowCollection.Fragments.fields[0], NestedFragmentMapper)!!
    )
  )
}
