package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object TypedItemMapper : (ResponseReader) -> CampaignModelV2.CampaignImage {
  override fun invoke(reader: ResponseReader): CampaignModelV2.CampaignImage {
    val __typename = reader.f(CampaignModelV2.CampaignImage.FIELDS[0])!!
    // Reads from CampaignImageFragments' field list; a missing image fragment throws
    // NullPointerException.
    val fragments = reader.a(CampaignModelV2.CampaignImage.CampaignImageFragments.FIELDS[0]) { reader ->
      ImageModelV2.ImageReader.read(reader)
    }!!
    return CampaignModelV2.CampaignImage(__typename, CampaignModelV2.CampaignImage.CampaignImageFragments(fragments))
  }
}
