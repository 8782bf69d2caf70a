package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads __typename from CampaignConfig's field list but the fragment from CampaignConfigFragments'
 * list; either missing value throws NullPointerException.
 */
object ItemWithFragmentMapper : (ResponseReader) -> CampaignModelV2.CampaignConfig {
  override fun invoke(reader: ResponseReader): CampaignModelV2.CampaignConfig {
    val __typename = reader.f(CampaignModelV2.CampaignConfig.FIELDS[0])!!
    val fragments = reader.a(CampaignModelV2.CampaignConfig.CampaignConfigFragments.FIELDS[0]) { reader ->
      ConfigModelV2.ConfigModelV2Parser.parse(reader)
    }!!
    return CampaignModelV2.CampaignConfig(__typename, CampaignModelV2.CampaignConfig.CampaignConfigFragments(fragments))
  }
}
