package unnamed

import com.apollographql.apollo.api.internal.j

object AsPodcastCollectionReader : (j) -> CollectionQuery.AsPodcastCollection {
  override fun invoke(reader: j): CollectionQuery.AsPodcastCollection {
    val __typename = reader.f(CollectionQuery.AsPodcastCollection.FIELDS[0])!!
    // Both values are required. The fragment result is wrapped in Fragments, since
    // AsPodcastCollection stores it there, not directly.
    val fragments = reader.a(CollectionQuery.AsPodcastCollection.Fragments.FIELDS[0], PodcastCollectionFragmentReader)!!
    return CollectionQuery.AsPodcastCollection(__typename = __typename,fragments=
    CollectionQuery.AsPodcastCollection.Fragments(podcastCollectionModelV2 = fragments))
  }
}
