package unnamed

import com.apollographql.apollo.api.internal.j

object AsShowCollectionReader : (j) -> CollectionQuery.AsShowCollection {
  override fun invoke(reader: j): CollectionQuery.AsShowCollection {
    val __typename = reader.f(CollectionQuery.AsShowCollection.FIELDS[0])!!
    // Same pattern as AsPodcastCollectionReader: both values are required, and a null throws
    // NullPointerException.
    val fragments = reader.a(CollectionQuery.AsShowCollection.Fragments.FIELDS[0], ShowCollectionFragmentReader)!!
    return CollectionQuery.AsShowCollection(__typename = __typename,
        fragments = CollectionQuery.AsShowCollection.Fragments(showCollectionModelV2 = fragments))
  }
}
