package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object BannerMapper : Function1<ResponseReader, AsPodcastModelOverviewV2.Image> {
  /**
   * The typename and image fragment are both required. A null from ImageModelV2Reader2 throws
   * here.
   */
  override fun invoke(reader: ResponseReader): AsPodcastModelOverviewV2.Image = AsPodcastModelOverviewV2.Image(
    typename = reader.readString(AsPodcastModelOverviewV2.Image.FIELDS[0])!!,
    fragments = AsPodcastModelOverviewV2.Image.ImageFragments(
      imageModelV2 = reader.readObject(AsPodcastModelOverviewV2.Image.ImageFragments.FIELDS[0], ImageModelV2Reader2)!!
    )
  )
}
