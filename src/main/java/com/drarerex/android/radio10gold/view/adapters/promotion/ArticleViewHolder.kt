package com.drarerex.android.radio10gold.view.adapters.promotion

import androidx.appcompat.app.f0
import androidx.work.impl.p0
import com.drarerex.android.radio10gold.databinding.ArticleItemBinding
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.properties.ImageType

class ArticleViewHolder(val binding: ArticleItemBinding) : BaseViewHolder(binding.root) {
    /**
     * A null item leaves the title null and passes a null image source.
     */
    override fun bind(sectionItemModel: SectionItem) {
        // The component, image and title descriptions all carry the item title, which may be null.
        p0.H(
            binding.articleComponent,
            binding.articleComponent.context.getString(R.string.descArticleComponent),
            sectionItemModel.item?.title
        )
        p0.H(
            binding.articleImage,
            binding.articleImage.context.getString(R.string.descArticleImg),
            sectionItemModel.item?.title
        )
        binding.articleImage.loadImage(
            sectionItemModel.item?.images?.let { f0.I(it, ImageType.IMAGE) }, ImageType.IMAGE, true, 90
        )
        binding.articleTitle.text = sectionItemModel.item?.title
        p0.H(
            binding.articleTitle,
            binding.articleTitle.context.getString(R.string.descArticleTitle),
            sectionItemModel.item?.title
        )
        binding.articleTitle.text = sectionItemModel.item?.title
    }
}
