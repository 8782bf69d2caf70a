/*
 * Builds a CollectionQuery.Collection from a reader: __typename is required and throws if absent,
 * while the station, podcast and show variants stay null when the reader returns none for them.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ItemMapper : (ResponseReader) -> CollectionQuery.Collection {
    override fun invoke(reader: ResponseReader) = CollectionQuery.Collection(
        __typename = reader.readString(CollectionQuery.Collection.FIELDS[0])!!,
        asStationCollection = reader.readFragment(CollectionQuery.Collection.FIELDS[1], TrackMapper),
        asPodcastCollection = reader.readFragment(CollectionQuery.Collection.FIELDS[2], AsPodcastCollectionReader),
        asShowCollection = reader.readFragment(CollectionQuery.Collection.FIELDS[3], AsShowCollectionReader)
    )
}
