/*
 * Reads the show-collection branch: first the required __typename, then the fragment through
 * ShowCollectionFragmentReader, whose NestedFragments result becomes showCollectionModelV2. A null
 * from either read throws at !!.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object AsShowCollectionReader : (ResponseReader) -> CollectionQuery.AsShowCollection {
  override fun invoke(reader: ResponseReader): CollectionQuery.AsShowCollection {
    val __typename = reader.readString(CollectionQuery.AsShowCollection.FIELDS[0])!!
    val fragments = reader.readFragment(CollectionQuery.AsShowCollection.Fragments.FIELDS[0], ShowCollectionFragmentReader)!!
    return CollectionQuery.AsShowCollection(__typename = __typename,
        fragments = CollectionQuery.AsShowCollection.Fragments(showCollectionModelV2 = fragments))
  }
}
