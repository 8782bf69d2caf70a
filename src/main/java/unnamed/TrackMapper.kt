/*
 * Builds the station-collection variant that ItemMapper uses for asStationCollection; its
 * __typename and its StationCollectionFragmentReader fragment are both required, so either one
 * missing throws NullPointerException.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object TrackMapper : (ResponseReader) -> CollectionQuery.AsStationCollection {
    override fun invoke(reader: ResponseReader) = CollectionQuery.AsStationCollection(
        __typename = reader.readString(CollectionQuery.AsStationCollection.FIELDS[0])!!,
        fragments = CollectionQuery.AsStationCollection.Fragments(
            stationCollectionModelV2 = reader.readFragment(CollectionQuery.AsStationCollection.Fragments.FIELDS[0], StationCollectionFragmentReader)!!
        )
    )
}
