/*
 * Builds a PromotionModelOverviewV2.AsPodcast from a reader by reading the required __typename,
 * then the podcast fragment through PodcastModelV2.PodcastMapper; a null from either read throws.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PodcastWrapperReader : Function1<ResponseReader, PromotionModelOverviewV2.AsPodcast> {
  override fun invoke(reader: ResponseReader): PromotionModelOverviewV2.AsPodcast {
    val __typename = reader.readString(PromotionModelOverviewV2.AsPodcast.FIELDS[0])!!
    val fragments = PromotionModelOverviewV2.AsPodcast.Fragments(reader.readFragment(PromotionModelOverviewV2.AsPodcast.Fragments.FIELDS[0], { PodcastModelV2.PodcastMapper(it) })!!)
    return PromotionModelOverviewV2.AsPodcast(__typename, fragments)
  }
}
