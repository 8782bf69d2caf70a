package unnamed

import fragment.ScheduleModel

object ConfigEntryReader: kotlin.jvm.internal.l(1), kotlin.jvm.functions.l<com.apollographql.apollo.api.internal.j, ConfigData.ConfigEntrySelection> {
    private val responseFields = ConfigData.ConfigEntrySelection.RESPONSE_FIELDS

    private val responseFields1 = ConfigData.ConfigEntrySelection.ConfigEntryFragments.RESPONSE_FIELDS

    override fun invoke(reader: com.apollographql.apollo.api.internal.j): ConfigData.ConfigEntrySelection {
        // __typename is required. A null here throws NullPointerException for this entry.
        val __typename = reader.f(responseFields[0])!!

            // The ScheduleModel fragment must read non-null, or this entry fails with
            // NullPointerException.
            val scheduleModel = reader.a<ScheduleModel>(responseFields1[0], ConfigEntryModelV2Reader)!!

        return ConfigData.ConfigEntrySelection(__typename,
            ConfigData.ConfigEntrySelection.ConfigEntryFragments(scheduleModel))
    }
}
