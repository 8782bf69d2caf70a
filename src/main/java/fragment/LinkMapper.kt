/*
 * Builds PromotionModelOverviewV2.Image from its typename and an ImageModelV2 fragment.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object LinkMapper : Function1<ResponseReader, PromotionModelOverviewV2.Image> {
  /**
   * ImageModelV2Reader3() is evaluated on every call to supply the fragment reader. A missing
   * typename or fragment throws at the !!.
   */
  override fun invoke(reader: ResponseReader): PromotionModelOverviewV2.Image = PromotionModelOverviewV2.Image(
    __typename = reader.readString(PromotionModelOverviewV2.Image.FIELDS[0])!!,
    fragments = PromotionModelOverviewV2.Image.Fragments(
      imageModelV2 = reader.readFragment(PromotionModelOverviewV2.Image.Fragments.FIELDS[0], ImageModelV2Reader3())!!
    )
  )
}
