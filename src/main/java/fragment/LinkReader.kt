/*
 * Adapts LinkMapper for list reads, so each image list element is read as a nested object through
 * LinkMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object LinkReader : Function1<ResponseReader.ListItemReader, PromotionModelOverviewV2.Image> {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionModelOverviewV2.Image = reader.readObject(LinkMapper) as PromotionModelOverviewV2.Image
}
