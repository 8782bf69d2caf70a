/*
 * Builds a TrackModelV2 from a ResponseReader by reading TrackModelV2.fields at positions 0 to 4.
 * The first four values are required and throw on null through !!, while images may be null and
 * its items go through ShowFragmentItemReader.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CustomModelReader : Function1<ResponseReader, TrackModelV2> {
  override fun invoke(reader: ResponseReader): TrackModelV2 {
    return TrackModelV2(
      __typename = reader.readString(TrackModelV2.fields[0])!!,
      id = reader.readCustomType<String>(TrackModelV2.fields[1] as ResponseField.CustomTypeField)!!,
      artistName = reader.readString(TrackModelV2.fields[2])!!,
      title = reader.readString(TrackModelV2.fields[3])!!,
      images = reader.readList(TrackModelV2.fields[4], ShowFragmentItemReader)
    )
  }
}
