/*
 * Reads one list element as an object and builds a CampaignModelV2.Config from it through
 * ItemWithFragmentMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ResultMapper : (ResponseReader.ListItemReader) -> CampaignModelV2.Config {
  override fun invoke(reader: ResponseReader.ListItemReader): CampaignModelV2.Config {
    return reader.readObject { reader ->
      ItemWithFragmentMapper.invoke(reader)
    }
  }
}
