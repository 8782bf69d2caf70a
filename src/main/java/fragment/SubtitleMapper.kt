/*
 * Maps a response object to Content.AsStationCollection by reading its typename and then a
 * stationCollectionModelV2 fragment through DelegateFragmentMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object SubtitleMapper : Function1<ResponseReader, Content.AsStationCollection> {
  /**
   * Either value missing throws NullPointerException at the !!, so callers never get a partly
   * filled Content.AsStationCollection.
   */
  override fun invoke(reader: ResponseReader): Content.AsStationCollection = Content.AsStationCollection(
    __typename = reader.readString(Content.AsStationCollection.fields[0])!!,
    fragments = Content.AsStationCollection.Fragments(
      stationCollectionModelV2 = reader.readFragment(Content.AsStationCollection.Fragments.fields[0], DelegateFragmentMapper)!!
    )
  )
}
