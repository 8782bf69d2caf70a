/*
 * Maps a response object to StationModelV2.Config by reading its typename and then a configModelV2
 * fragment through ConfigModelV2Reader.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ItemMapper : Function1<ResponseReader, StationModelV2.Config> {
  /**
   * Both reads are forced non-null, so a missing typename or fragment throws NullPointerException.
   */
  override fun invoke(reader: ResponseReader): StationModelV2.Config = StationModelV2.Config(
    __typename = reader.readString(StationModelV2.Config.FIELDS[0])!!,
    fragments = StationModelV2.Config.Fragments(
      configModelV2 = reader.readFragment(StationModelV2.Config.Fragments.FIELDS[0], ConfigModelV2Reader)!!
    )
  )
}
