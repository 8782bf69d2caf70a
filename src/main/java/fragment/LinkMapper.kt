package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object LinkMapper : Function1<ResponseReader, AsPromotionModelOverviewV2.Image> {
  /**
   * The typename and image fragment are both required. A null from ImageModelV2Reader3 throws
   * here.
   */
  override fun invoke(reader: ResponseReader): AsPromotionModelOverviewV2.Image = AsPromotionModelOverviewV2.Image(
    typename = reader.readString(AsPromotionModelOverviewV2.Image.FIELDS[0])!!,
    fragments = AsPromotionModelOverviewV2.Image.ImageFragments(
      imageModelV2 = reader.readObject(AsPromotionModelOverviewV2.Image.ImageFragments.FIELDS[0], ImageModelV2Reader3)!!
    )
  )
}
