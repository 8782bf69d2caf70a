package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Handles one list element, delegating its object body to ItemWithFragmentMapper.
 */
object ResultMapper : (ResponseReader.ListItemReader) -> CampaignModelV2.CampaignConfig {
  override fun invoke(reader: ResponseReader.ListItemReader): CampaignModelV2.CampaignConfig {
    return reader.a { reader ->
      ItemWithFragmentMapper.invoke(reader)
    }
  }
}
