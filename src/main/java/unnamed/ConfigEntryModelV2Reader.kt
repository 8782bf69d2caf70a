package unnamed

import fragment.ScheduleModel

/**
 * Delegates to ScheduleModel.Mapper.read. ConfigEntryReader uses it for each entry's fragment.
 */
object ConfigEntryModelV2Reader: kotlin.jvm.internal.l(1), kotlin.jvm.functions.l<com.apollographql.apollo.api.internal.j, ScheduleModel> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.j): ScheduleModel = ScheduleModel.Mapper.read(reader)
}
