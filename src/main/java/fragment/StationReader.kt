/*
 * Builds a StationCollectionModelV2.Station by reading its __typename and then the StationModelV2
 * fragment through StationModelV2Mapper. A null from either read throws through !!.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader
import fragment.StationCollectionModelV2.Station

object StationReader : Function1<ResponseReader, Station> {
  override fun invoke(reader: ResponseReader): Station {
    return Station(
      __typename = reader.readString(Station.FIELDS[0])!!,
      fragments = Station.Fragments(
        stationModelV2 = reader.readFragment(Station.Fragments.FIELDS[0], StationModelV2Mapper)!!
      )
    )
  }
}
