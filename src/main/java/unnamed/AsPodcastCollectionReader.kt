/*
 * Reads the podcast-collection branch of a collection response. It reads the required __typename
 * first, then the fragment through fragment.NestedReadMapper, and wraps the result in
 * AsPodcastCollection.Fragments. A null from either read throws at its !!.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object AsPodcastCollectionReader : (ResponseReader) -> CollectionQuery.AsPodcastCollection {
  override fun invoke(reader: ResponseReader): CollectionQuery.AsPodcastCollection {
    val __typename = reader.readString(CollectionQuery.AsPodcastCollection.FIELDS[0])!!
    val fragments = reader.readFragment(CollectionQuery.AsPodcastCollection.Fragments.FIELDS[0], fragment.NestedReadMapper)!!
    return CollectionQuery.AsPodcastCollection(__typename = __typename,fragments=
    CollectionQuery.AsPodcastCollection.Fragments(podcastCollectionModelV2 = fragments))
  }
}
