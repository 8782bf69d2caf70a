/*
 * Reads a CampaignModelV2.Image: the __typename string, then a fragment built by
 * ImageModelV2.Mapper and wrapped in Fragments; a null for either value makes the !! throw.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TypedItemMapper : (ResponseReader) -> CampaignModelV2.Image {
  override fun invoke(reader: ResponseReader): CampaignModelV2.Image {
    val __typename = reader.readString(CampaignModelV2.Image.FIELDS[0])!!
    val fragments = reader.readFragment(CampaignModelV2.Image.Fragments.FIELDS[0]) { reader ->
      ImageModelV2.Mapper(reader)
    }!!
    return CampaignModelV2.Image(__typename, CampaignModelV2.Image.Fragments(fragments))
  }
}
