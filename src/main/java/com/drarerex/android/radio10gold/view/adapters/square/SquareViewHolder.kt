package com.drarerex.android.radio10gold.view.adapters.square

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.appcompat.app.f0
import androidx.work.impl.p0
import com.drarerex.android.radio10gold.databinding.ToggleRowBinding
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.radio10gold.view.ui.ViewHelper
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.repositories.models.properties.ImageType

@SuppressLint("SetTextI18n")
class SquareViewHolder(val binding: ToggleRowBinding) : BaseViewHolder(binding.root) {

    /**
     * The tile content depends on the item's runtime type. Stations, podcasts and clips show the
     * second switch, and anything else gets the fallback branch.
     */
    override fun bind(sectionItemModel: SectionItem) {
        when (sectionItemModel.item) {
            is StationModel -> {
                val item = (sectionItemModel.item as StationModel)
                ViewHelper.setVisibleOnMain(binding.secondSwitch)
                p0.G(binding.squareTile, R.string.descStationTileComponent, null)
                p0.G(binding.squareTileImage, R.string.descImgStationTileCover, item.title)
                p0.G(binding.squareTileName, R.string.descTvStationTileTitle, item.title)
                // The short title wins over the title. If both are null, the name keeps whatever
                // text it had before.
                if (item.shortTitle != null) {
                    binding.squareTileName.text = item.shortTitle
                } else if (item.title != null) {
                    binding.squareTileName.text = item.title
                }
                binding.squareTileImage.loadImage(f0.I(item.images, ImageType.IMAGE), ImageType.IMAGE, true, 90)
            }
            is PodcastModel -> {
                val podcast = (sectionItemModel.item as PodcastModel)
                ViewHelper.setVisibleOnMain(binding.secondSwitch)
                binding.root.context.let { context ->
                    p0.H(binding.squareTile, context.getString(R.string.descPodcastTileComponent), null)
                    p0.H(
                        binding.squareTileImage,
                        context.getString(R.string.descImgPodcastTileCover), podcast.title)
                    p0.H(binding.title, context.getString(R.string.descPodcastTitle), podcast.title)
                    binding.squareTileImage.loadImage(f0.I(podcast.images, ImageType.IMAGE), ImageType.IMAGE, true, 90)
                    // Podcasts write their title to the title view, not to the tile name used by
                    // stations.
                    binding.title.text = podcast.title
                }
            }
            is ClipModel -> {
                // Clips set no text at all; only the descriptions and the image are bound.
                val clip = (sectionItemModel.item as ClipModel)
                ViewHelper.setVisibleOnMain(binding.secondSwitch)
                binding.root.context.let { context ->
                    p0.H(binding.squareTile, context.getString(R.string.descClipTileComponent), null)
                    p0.H(binding.squareTileImage, context.getString(R.string.descImgClipTileCover), clip.title)
                    binding.squareTileImage.loadImage(f0.I(clip.images, ImageType.IMAGE), ImageType.IMAGE, true, 90)
                }
            }
            else -> {
                // The fallback hides the second switch and makes the tile visible with a
                // transparent background.
                binding.squareTile.setBackgroundColor(Color.TRANSPARENT)
                ViewHelper.setVisible(binding.squareTile)
                ViewHelper.setGone(binding.secondSwitch)
            }
        }
    }

    /**
     * Clears the click listener, the tile name and the image. The title view and the descriptions
     * are not cleared here.
     */
    override fun unbind() {
        binding.squareTile.setOnClickListener(null)
        binding.squareTileName.text = ""
        binding.squareTileImage.setImageBitmap(null)
    }
}
