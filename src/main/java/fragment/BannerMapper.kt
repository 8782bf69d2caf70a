/*
 * Builds a PodcastModelOverviewV2.Image from one response object, using its typename and an
 * ImageModelV2 fragment read through ImageModelV2Reader2.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object BannerMapper : Function1<ResponseReader, PodcastModelOverviewV2.Image> {
  /**
   * Both values are required. The !! operators throw NullPointerException on a missing typename or
   * fragment, so no partly built Image is returned.
   */
  override fun invoke(reader: ResponseReader): PodcastModelOverviewV2.Image = PodcastModelOverviewV2.Image(
    __typename = reader.readString(PodcastModelOverviewV2.Image.fields[0])!!,
    fragments = PodcastModelOverviewV2.Image.Fragments(
      imageModelV2 = reader.readFragment(PodcastModelOverviewV2.Image.Fragments.fields[0], ImageModelV2Reader2)!!
    )
  )
}
