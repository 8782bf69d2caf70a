package unnamed

import com.apollographql.apollo.api.internal.j
import fragment.ShowCollectionModelV2

object ShowCollectionFragmentReader : (j) -> ShowCollectionModelV2 {
  /**
   * Adapts the model's mapper to the function type that reader.a expects.
   */
  override fun invoke(reader: j): ShowCollectionModelV2 =
      ShowCollectionModelV2.Mapper.read(reader)
}
