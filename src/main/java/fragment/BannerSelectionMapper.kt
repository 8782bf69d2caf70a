/*
 * Builds a StationModelV2.Schedule from its __typename string and a fragment read by
 * ScheduleModel.ScheduleMapper. Both are asserted non-null, so a missing value throws a
 * NullPointerException.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object BannerSelectionMapper : (ResponseReader) -> StationModelV2.Schedule {
    override fun invoke(reader: ResponseReader): StationModelV2.Schedule {
        return StationModelV2.Schedule(
            reader.readString(StationModelV2.Schedule.FIELDS[0])!!,
            StationModelV2.Schedule.Fragments(
                reader.readFragment(StationModelV2.Schedule.Fragments.FIELDS[0], ScheduleModel.ScheduleMapper::invoke)!!
            )
        )
    }
}
