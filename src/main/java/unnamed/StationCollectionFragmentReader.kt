/*
 * Wraps StationCollectionModelV2Mapper.map as a function of ResponseReader, which is the shape
 * readFragment accepts.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import fragment.StationCollectionModelV2

object StationCollectionFragmentReader : (ResponseReader) -> StationCollectionModelV2 {
  override fun invoke(reader: ResponseReader): StationCollectionModelV2 =
      StationCollectionModelV2.StationCollectionModelV2Mapper.map(reader)
}
