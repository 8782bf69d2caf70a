/*
 * Fills a vertical show tile from a ShowViewItem. When the item wraps a ShowModel, it sets
 * accessibility descriptions, the name, the time range, the cover image and a background colour
 * from the show's config. Shows on air also get an indicator and a click listener. Any other item
 * yields an empty, transparent tile. unbind clears text and images and hides the white logo, and
 * VerticalShowAdapter calls it when a holder is recycled.
 */
package com.drarerex.android.radio10gold.view.adapters.vertical

import android.graphics.Color
import com.drarerex.android.radio10gold.databinding.ItemVerticalTileBinding
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.utils.extensions.parseHexColor
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.adapters.ShowViewItem
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.ShowModel
import com.drarerex.android.repositories.models.collections.ShowCollectionModel
import com.drarerex.android.repositories.models.properties.ConfigEntryKey
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.radio10gold.utils.extensions.configValue
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.radio10gold.view.ui.setContentDescription
import com.drarerex.android.radio10gold.view.ui.setGone
import com.drarerex.android.radio10gold.view.ui.setVisible

class VerticalShowViewHolder(private val binding: ItemVerticalTileBinding) :
    BaseViewHolder(binding.root) {

    override fun bind(item: ShowViewItem) {
        (item.sectionItem.item as? ShowModel)?.run {
            setContentDescription(binding.showTile, R.string.descShowOnAirComponent, title)
            setContentDescription(binding.showTilePersonImage, R.string.descImgShowOnAirTileCover, title)
            setContentDescription(binding.showTileIndicator, R.string.descTvShowOnAirTileOnAirIndicator, title)
            setContentDescription(binding.showTileName, R.string.descTvShowOnAirTileTitle, title)
            setContentDescription(binding.showTileDuration, R.string.descTvShowOnAirTileTime, title)

            binding.showTileName.text = this.title
            setVisible(binding.showTilePersonImage)
            setVisible(binding.showTileDuration)
            setVisible(binding.showTileBackground)
            // The time range is written only when both times exist; otherwise the duration keeps
            // its previous text, which is empty after unbind.
            if (startTime != null && endTime != null) {
                binding.showTileDuration.text =
                    binding.root.context.getString(
                        R.string.stringFormatWithDashInBetween,
                        startTime,
                        endTime
                    )
            }
            if (this.isOnAir()) {
                setVisible(binding.showTileIndicator)
                // Requires the item's collection to be a ShowCollectionModel, otherwise the cast
                // throws; the listener receives the collection narrowed by filterOnAir rather than
                // the full one.
                val filteredCollection = (item.collection as ShowCollectionModel).filterOnAir()
                binding.root.setOnClickListener(
                    ShowClickListener(item, filteredCollection, this)
                )

            } else {
                setGone(binding.showTileIndicator)
            }

            binding.showTilePersonImage.loadImage(
                url = this.images.imageFromType(ImageType.IMAGE),
                imageType = ImageType.IMAGE
            )
            binding.showTileBackground.setBackgroundColor(parseHexColor(this.configs.configValue(ConfigEntryKey.BACKGROUNDCOLOR)))
        } ?: run {
            binding.showTile.setBackgroundColor(Color.TRANSPARENT)
            setVisible(binding.showTile)
            setGone(
                binding.showTilePersonImage,
                binding.showTileDuration,
                binding.showTileWhiteLogo,
                binding.showTileBackground,
                binding.showTileIndicator
            )
        }
    }

    override fun unbind() {
        binding.showTileName.text = ""
        binding.showTileDuration.text = ""
        binding.showTilePersonImage.setImageBitmap(null)
        binding.showTileWhiteLogo.run {
            setImageBitmap(null)
            setGone(this)
        }
    }
}
