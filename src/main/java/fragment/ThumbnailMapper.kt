/*
 * Builds a StationModelV2.AsExternalEmbed from three strings read by position from its FIELDS
 * array: the typename, then embedId, then embedType.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ThumbnailMapper : Function1<ResponseReader, StationModelV2.AsExternalEmbed> {
  override fun invoke(reader: ResponseReader): StationModelV2.AsExternalEmbed {
    // Each !! throws on null, so all three keys must be present in the response.
    val __typename = reader.readString(StationModelV2.AsExternalEmbed.FIELDS[0])!!
    val embedId = reader.readString(StationModelV2.AsExternalEmbed.FIELDS[1])!!
    val embedType = reader.readString(StationModelV2.AsExternalEmbed.FIELDS[2])!!
    return StationModelV2.AsExternalEmbed(__typename, embedId, embedType)
  }
}
