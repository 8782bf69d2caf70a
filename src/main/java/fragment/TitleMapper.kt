package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TitleMapper : Function1<ResponseReader, AsShowCollection> {
  /**
   * Throws if the typename or the NestedFragmentMapper result is null. It never returns partial
   * data.
   */
  override fun invoke(reader: ResponseReader): AsShowCollection = AsShowCollection(
    typename = reader.readString(AsShowCollection.FIELDS[0])!!,
    fragments = AsShowCollection.ShowFragments(
      showCollectionModelV2 = reader.readObject(AsShowCollection.ShowFragments.FIELDS[0], NestedFragmentMapper)!!
    )
  )
}
