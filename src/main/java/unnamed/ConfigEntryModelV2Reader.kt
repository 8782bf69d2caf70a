/*
 * Function-typed wrapper that hands the reader straight to ScheduleModel.ScheduleMapper, so
 * ConfigEntryReader can pass it to readFragment.
 */
package unnamed

import fragment.ScheduleModel

object ConfigEntryModelV2Reader: Function1<com.apollographql.apollo.api.internal.ResponseReader, ScheduleModel> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): ScheduleModel = ScheduleModel.ScheduleMapper.invoke(reader)
}
