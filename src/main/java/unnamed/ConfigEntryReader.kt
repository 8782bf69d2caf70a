/*
 * Maps one response object to a Schedule. It takes the __typename from the outer fields and the
 * ScheduleModel fragment from ConfigEntryModelV2Reader, then combines them. ConfigEntryAdapter
 * relies on it for each list item.
 */
package unnamed

import fragment.ScheduleModel

object ConfigEntryReader: Function1<com.apollographql.apollo.api.internal.ResponseReader, StationPlayoutAndScheduleQuery.Schedule> {
    private val responseFields = StationPlayoutAndScheduleQuery.Schedule.RESPONSE_FIELDS

    private val responseFields1 = StationPlayoutAndScheduleQuery.Schedule.Fragments.RESPONSE_FIELDS

    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): StationPlayoutAndScheduleQuery.Schedule {
        val __typename = reader.readString(responseFields[0])!!

            // Fails with NullPointerException if the fragment reads as null.
            val scheduleModel = reader.readFragment<ScheduleModel>(responseFields1[0], ConfigEntryModelV2Reader)!!

        return StationPlayoutAndScheduleQuery.Schedule(__typename,
            StationPlayoutAndScheduleQuery.Schedule.Fragments(scheduleModel))
    }
}
