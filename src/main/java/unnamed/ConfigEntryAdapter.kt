/*
 * Reads one list item as a nested object through ConfigEntryReader and casts it to Schedule; a
 * null item fails the non-null cast.
 */
package unnamed

object ConfigEntryAdapter: Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, StationPlayoutAndScheduleQuery.Schedule> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): StationPlayoutAndScheduleQuery.Schedule = reader.readObject(ConfigEntryReader) as StationPlayoutAndScheduleQuery.Schedule
}
