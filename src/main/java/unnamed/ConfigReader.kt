/*
 * Reads a GetPlayouts object, taking __typename from field 0 and the playouts list from field 1
 * through PlayoutDataMapper.
 */
package unnamed

object ConfigReader: Function1<com.apollographql.apollo.api.internal.ResponseReader, StationPlayoutAndScheduleQuery.GetPlayouts> {
    /**
     * A missing list stays null, while a null element inside a present list throws at it!!.
     */
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): StationPlayoutAndScheduleQuery.GetPlayouts = StationPlayoutAndScheduleQuery.GetPlayouts(__typename = reader.readString(
        StationPlayoutAndScheduleQuery.GetPlayouts.RESPONSE_FIELDS[0])!!,

        playouts = reader.readList(StationPlayoutAndScheduleQuery.GetPlayouts.RESPONSE_FIELDS[1], PlayoutDataMapper)?.map { it!! })


}
