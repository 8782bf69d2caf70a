package unnamed

import com.apollographql.apollo.api.internal.j
import fragment.StationCollectionModelV2

object StationCollectionFragmentReader : (j) -> StationCollectionModelV2 {
  /**
   * Adapts StationCollectionModelV2Mapper to the function type that reader.a expects.
   */
  override fun invoke(reader: j): StationCollectionModelV2 =
      StationCollectionModelV2.StationCollectionModelV2Mapper.map(reader)
}
