/*
 * Builds a Playout from a reader; both the __typename and its single fragment are forced non-null,
 * so a missing one throws NullPointerException.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object PlayoutMapper : (ResponseReader) -> StationPlayoutAndScheduleQuery.Playout {
  override fun invoke(reader: ResponseReader) =  StationPlayoutAndScheduleQuery.Playout(
    __typename = reader.readString(StationPlayoutAndScheduleQuery.Playout.RESPONSE_FIELDS[0])!!,
    fragments = StationPlayoutAndScheduleQuery.Playout.Fragments(
    reader.readFragment(StationPlayoutAndScheduleQuery.Playout.Fragments.RESPONSE_FIELDS[0],MediaModelV2Reader)!!)
  )
}
