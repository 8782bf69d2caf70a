/*
 * Forwards the reader to ScheduleModel.ScheduleMapper so it can be passed as a Function1.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object VideoFragmentMapper : Function1<ResponseReader, ScheduleModel> {
  override fun invoke(reader: ResponseReader): ScheduleModel = ScheduleModel.ScheduleMapper.invoke(reader)
}
