/*
 * Reads one list entry as an object through TypedItemMapper and casts it to CampaignModelV2.Image.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object MediaFragmentMapper : Function1<ResponseReader.ListItemReader, CampaignModelV2.Image> {
  override fun invoke(listItemReader: ResponseReader.ListItemReader): CampaignModelV2.Image = listItemReader.readObject(TypedItemMapper) as CampaignModelV2.Image
}
