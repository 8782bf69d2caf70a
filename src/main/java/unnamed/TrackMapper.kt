package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds CollectionQuery.AsStationCollection. Both fields use !!, so a null result throws
 * NullPointerException.
 */
object TrackMapper : (ResponseReader) -> CollectionQuery.AsStationCollection {
    override fun invoke(reader: ResponseReader) = CollectionQuery.AsStationCollection(
        typename = reader.f(CollectionQuery.AsStationCollection.RESPONSE_FIELDS[0])!!,
        fragments = CollectionQuery.AsStationCollection.Fragments(
            stationCollectionModelV2 = reader.a(CollectionQuery.AsStationCollection.Fragments.RESPONSE_FIELDS[0], StationCollectionFragmentReader)!!
        )
    )
}
