package fragment

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a single station entry of a list
internal object FragmentReader : (ResponseReader.ListItemReader) -> StationCollectionModelV2.Station{
  /**
   * The cast throws ClassCastException when StationReader yields a non-Station value.
   */
  override operator fun invoke(reader: ResponseReader.ListItemReader): StationCollectionModelV2.Station {
    return reader.readObject(StationReader) as StationCollectionModelV2.Station
  }
}
