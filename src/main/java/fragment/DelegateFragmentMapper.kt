/*
 * Wraps StationCollectionModelV2Mapper.map as a Function1 so it can be passed as a reader
 * function.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object DelegateFragmentMapper : Function1<ResponseReader, StationCollectionModelV2> {
  override fun invoke(reader: ResponseReader): StationCollectionModelV2 = StationCollectionModelV2.StationCollectionModelV2Mapper.map(reader)
}
