/*
 * Reads a CampaignModelV2.Config: its __typename string, then a fragment parsed by
 * ConfigModelV2.Mapper.read. ResultMapper calls this for each list element, and a null value makes
 * the !! throw.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ItemWithFragmentMapper : (ResponseReader) -> CampaignModelV2.Config {
  override fun invoke(reader: ResponseReader): CampaignModelV2.Config {
    val __typename = reader.readString(CampaignModelV2.Config.FIELDS[0])!!
    val fragments = reader.readFragment(CampaignModelV2.Config.Fragments.FIELDS[0]) { reader ->
      ConfigModelV2.Mapper.read(reader)
    }!!
    return CampaignModelV2.Config(__typename, CampaignModelV2.Config.Fragments(fragments))
  }
}
