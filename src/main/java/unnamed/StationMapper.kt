/*
 * Builds a Station by reading RESPONSE_FIELDS entries 0, 1 and 2 in order: __typename, the
 * schedules list and the getPlayouts object, each forced non-null so an absent one throws.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object StationMapper : (ResponseReader) -> StationPlayoutAndScheduleQuery.Station {
  override fun invoke(reader: ResponseReader) =  StationPlayoutAndScheduleQuery.Station(
    __typename = reader.readString(StationPlayoutAndScheduleQuery.Station.RESPONSE_FIELDS[0])!!,
    schedules = reader.readList(StationPlayoutAndScheduleQuery.Station.RESPONSE_FIELDS[1], ConfigEntryAdapter)!!,
    getPlayouts = reader.readObject<StationPlayoutAndScheduleQuery.GetPlayouts>(StationPlayoutAndScheduleQuery.Station.RESPONSE_FIELDS[2], ConfigReader)!!
  )
}
