package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ItemMapper : (ResponseReader) -> CollectionQuery.Collection2 {
    /**
     * Only typename is asserted non-null. The three type-conditional branches stay nullable, so at
     * most the matching ones are filled.
     */
    override fun invoke(reader: ResponseReader) = CollectionQuery.Collection2(
        typename = reader.f(CollectionQuery.Collection2.RESPONSE_FIELDS[0])!!,
        asStationCollection = reader.a(CollectionQuery.Collection2.RESPONSE_FIELDS[1], TrackMapper),
        asPodcastCollection = reader.a(CollectionQuery.Collection2.RESPONSE_FIELDS[2], AsPodcastCollectionReader),
        asShowCollection = reader.a(CollectionQuery.Collection2.RESPONSE_FIELDS[3], AsShowCollectionReader)
    )
}
