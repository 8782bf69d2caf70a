/*
 * Adapts BannerMapper for list reads, so each element of an image list is read as a nested object
 * through BannerMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object BannerReader : Function1<ResponseReader.ListItemReader, PodcastModelOverviewV2.Image> {
  override fun invoke(reader: ResponseReader.ListItemReader): PodcastModelOverviewV2.Image = reader.readObject(BannerMapper) as PodcastModelOverviewV2.Image
}
