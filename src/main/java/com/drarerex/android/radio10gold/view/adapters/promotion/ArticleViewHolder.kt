/*
 * Binds an article card from a section item: accessibility descriptions for the card, image and
 * title, an image chosen by type, and the title text. Every field reads the item's title through a
 * null-safe chain, so a missing item yields null titles and descriptions rather than an exception.
 */
package com.drarerex.android.radio10gold.view.adapters.promotion

import com.drarerex.android.radio10gold.databinding.ArticleItemBinding
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.radio10gold.view.ui.setContentDescription

class ArticleViewHolder(val binding: ArticleItemBinding) : BaseViewHolder(binding.root) {
    override fun bind(sectionItemModel: SectionItem) {
        setContentDescription(
            binding.articleComponent,
            binding.articleComponent.context.getString(R.string.descArticleComponent),
            sectionItemModel.item?.title
        )
        setContentDescription(
            binding.articleImage,
            binding.articleImage.context.getString(R.string.descArticleImg),
            sectionItemModel.item?.title
        )
        // The image URL comes from imageFromType with IMAGE, and a null image list passes null to
        // loadImage.
        binding.articleImage.loadImage(
            sectionItemModel.item?.images?.let { it.imageFromType(ImageType.IMAGE) }, ImageType.IMAGE, true, 90
        )
        binding.articleTitle.text = sectionItemModel.item?.title
        setContentDescription(
            binding.articleTitle,
            binding.articleTitle.context.getString(R.string.descArticleTitle),
            sectionItemModel.item?.title
        )
        binding.articleTitle.text = sectionItemModel.item?.title
    }
}
