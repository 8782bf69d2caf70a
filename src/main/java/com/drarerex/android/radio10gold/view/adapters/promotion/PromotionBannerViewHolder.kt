/*
 * Shows a full-width promotional banner image for a section item, sized once when the holder is
 * built and reloaded on each bind.
 */
package com.drarerex.android.radio10gold.view.adapters.promotion

import com.drarerex.android.radio10gold.databinding.CardImageBinding
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.radio10gold.view.ui.setContentDescription

class PromotionBannerViewHolder(val binding: CardImageBinding) : BaseViewHolder(binding.root) {
    init {
        // The banner spans the screen width with a fixed height ratio
        val layoutParams = binding.imageView.layoutParams
        layoutParams.width = itemView.context.resources.displayMetrics.widthPixels
        // The height is 76.4% of the width: on a 1080-pixel-wide screen the banner is 825 pixels
        // tall, because 825.12 is truncated by toInt.
        layoutParams.height = ((layoutParams.width) * 0.764).toInt()
    }
    override fun bind(sectionItemModel: SectionItem) {
        // No title argument is passed, so every banner gets the same description text.
        setContentDescription(binding.imageView, binding.imageView.context.getString(R.string.descAppBannerImg), null)
        binding.imageView.loadImage(
            sectionItemModel.item?.images?.let { it.imageFromType(ImageType.IMAGE) }, ImageType.IMAGE, true, 90
        )
    }
}
