/*
 * Binds a square tile for a station, podcast or clip section item, setting accessibility
 * descriptions, a text where the type has one, and a cover image chosen by type. Stations write a
 * name and podcasts a title, while clips write no text. Any other item type makes the tile
 * transparent and hides the second switch. unbind clears the click listener, the name text and the
 * image so a recycled tile does not show the previous item's name or picture.
 */
package com.drarerex.android.radio10gold.view.adapters.square

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.drarerex.android.radio10gold.databinding.ItemSquareFlatTileBinding
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.radio10gold.view.ui.setContentDescription
import com.drarerex.android.radio10gold.view.ui.setGone
import com.drarerex.android.radio10gold.view.ui.setVisible

@SuppressLint("SetTextI18n")
class SquareViewHolder(val binding: ItemSquareFlatTileBinding) : BaseViewHolder(binding.root) {

    override fun bind(sectionItemModel: SectionItem) {
        when (sectionItemModel.item) {
            is StationModel -> {
                val item = (sectionItemModel.item as StationModel)
                setVisible(binding.secondSwitch)
                setContentDescription(binding.squareTile, R.string.descStationTileComponent, null)
                setContentDescription(binding.squareTileImage, R.string.descImgStationTileCover, item.title)
                setContentDescription(binding.squareTileName, R.string.descTvStationTileTitle, item.title)
                // shortTitle takes precedence over title; when both are null the name text is left
                // unchanged and may still hold an earlier value.
                if (item.shortTitle != null) {
                    binding.squareTileName.text = item.shortTitle
                } else if (item.title != null) {
                    binding.squareTileName.text = item.title
                }
                // Station images get no placeholder drawable, unlike the podcast and clip
                // branches.
                binding.squareTileImage.loadImage(item.images.imageFromType(ImageType.IMAGE), ImageType.IMAGE, true, 90)
            }
            is PodcastModel -> {
                // Podcast tiles write to binding.title rather than squareTileName and use the
                // radio icon as the loading placeholder.
                val podcast = (sectionItemModel.item as PodcastModel)
                setVisible(binding.secondSwitch)
                binding.root.context.let { context ->
                    setContentDescription(binding.squareTile, context.getString(R.string.descPodcastTileComponent), null)
                    setContentDescription(
                        binding.squareTileImage,
                        context.getString(R.string.descImgPodcastTileCover), podcast.title)
                    setContentDescription(binding.title, context.getString(R.string.descPodcastTitle), podcast.title)
                    binding.squareTileImage.loadImage(podcast.images.imageFromType(ImageType.IMAGE), ImageType.IMAGE, true, 90, placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.ic_radio))
                    binding.title.text = podcast.title
                }
            }
            is ClipModel -> {
                // Clip tiles set no text, so the tile shows only the image and its descriptions.
                val clip = (sectionItemModel.item as ClipModel)
                setVisible(binding.secondSwitch)
                binding.root.context.let { context ->
                    setContentDescription(binding.squareTile, context.getString(R.string.descClipTileComponent), null)
                    setContentDescription(binding.squareTileImage, context.getString(R.string.descImgClipTileCover), clip.title)
                    binding.squareTileImage.loadImage(clip.images.imageFromType(ImageType.IMAGE), ImageType.IMAGE, true, 90, placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.ic_radio))
                }
            }
            else -> {
                // Only this branch hides secondSwitch, and the typed branches make it visible
                // again when the tile is reused.
                binding.squareTile.setBackgroundColor(Color.TRANSPARENT)
                setVisible(binding.squareTile)
                setGone(binding.secondSwitch)
            }
        }
    }

    /**
     * Only squareTileName is cleared here; the title view written for podcasts is not touched.
     */
    override fun unbind() {
        binding.squareTile.setOnClickListener(null)
        binding.squareTileName.text = ""
        binding.squareTileImage.setImageBitmap(null)
    }
}
