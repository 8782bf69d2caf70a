package com.drarerex.android.radio10gold.view.adapters.vertical

import android.graphics.Color
import androidx.appcompat.app.f0
import androidx.work.impl.p0
import com.drarerex.android.radio10gold.databinding.ItemVerticalTileBinding
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.utils.extensions.parseHexColor
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.adapters.ShowViewItem
import com.drarerex.android.radio10gold.view.ui.ViewHelper
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.ShowModel
import com.drarerex.android.repositories.models.collections.ShowCollectionModel
import com.drarerex.android.repositories.models.properties.ConfigEntryKey
import com.drarerex.android.repositories.models.properties.ImageType

class VerticalShowViewHolder(private val binding: ItemVerticalTileBinding) :
    BaseViewHolder(binding.root) {

    /**
     * Items whose model is not a ShowModel fall through to the empty transparent tile below.
     */
    override fun bind(item: ShowViewItem) {
        (item.sectionItem.model as? ShowModel)?.run {
            p0.G(binding.showTile, R.string.descShowOnAirComponent, title)
            p0.G(binding.showTilePersonImage, R.string.descImgShowOnAirTileCover, title)
            p0.G(binding.showTileIndicator, R.string.descTvShowOnAirTileOnAirIndicator, title)
            p0.G(binding.showTileName, R.string.descTvShowOnAirTileTitle, title)
            p0.G(binding.showTileDuration, R.string.descTvShowOnAirTileTime, title)

            binding.showTileName.text = this.title
            // The time range is written only when both times exist. Otherwise the text stays as
            // unbind left it, which is empty.
            if (startTime != null && endTime != null) {
                binding.showTileDuration.text =
                    binding.root.context.getString(
                        R.string.stringFormatWithDashInBetween,
                        startTime,
                        endTime
                    )
            }
            // Only on-air shows are clickable. item.collection must be a ShowCollectionModel here,
            // because the cast throws otherwise, including on null.
            if (this.isOnAir) {
                ViewHelper.setVisible(binding.showTileIndicator)
                val filteredCollection = (item.collection as ShowCollectionModel).filterOnAir()
                binding.root.setOnClickListener(
                    ShowClickListener(item, filteredCollection, this)
                )

            } else {
                ViewHelper.setGone(binding.showTileIndicator)
            }

            binding.showTilePersonImage.loadImage(
                imagePath = f0.I(this.images, ImageType.IMAGE),
                fallbackImage = ImageType.IMAGE
            )
            binding.showTileBackground.setBackgroundColor(f0.H(this.configs, ConfigEntryKey.BACKGROUNDCOLOR).parseHexColor())
        } ?: run {
            // Hides everything but the tile and its name, so no image, time, logo or background is
            // shown.
            binding.showTile.setBackgroundColor(Color.TRANSPARENT)
            ViewHelper.setVisible(binding.showTile)
            ViewHelper.setGone(
                binding.showTilePersonImage,
                binding.showTileDuration,
                binding.showTileWhiteLogo,
                binding.showTileBackground,
                binding.showTileIndicator
            )
        }
    }

    /**
     * Resets the text and images so a recycled tile shows nothing from its previous show. The
     * indicator is set again on every bind.
     */
    override fun unbind() {
        binding.showTileName.text = ""
        binding.showTileDuration.text = ""
        binding.showTilePersonImage.setImageBitmap(null)
        binding.showTileWhiteLogo.run {
            setImageBitmap(null)
            ViewHelper.setGone(this)
        }
    }
}
