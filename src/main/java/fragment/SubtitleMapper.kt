package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object SubtitleMapper : Function1<ResponseReader, AsStationCollection> {
  /**
   * Throws if the typename or the DelegateFragmentMapper result is null. It never returns partial
   * data.
   */
  override fun invoke(reader: ResponseReader): AsStationCollection = AsStationCollection(
    typename = reader.readString(AsStationCollection.FIELDS[0])!!,
    fragments = AsStationCollection.StationFragments(
      stationCollectionModelV2 = reader.readObject(AsStationCollection.StationFragments.FIELDS[0], DelegateFragmentMapper)!!
    )
  )
}
