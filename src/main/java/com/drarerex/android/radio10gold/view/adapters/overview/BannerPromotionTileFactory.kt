/*
 * Builds the view holder for banner promotion tiles. It inflates item_banner_promotion_tile,
 * requires the promotionTileImg view, and wraps the CardView root and that image in a
 * CardImageBinding for PromotionBannerViewHolder. In the shown code SectionAdapter receives this
 * object as its factory for promotion swimlanes.
 */
package com.drarerex.android.radio10gold.view.adapters.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.drarerex.android.radio10gold.databinding.CardImageBinding
import com.drarerex.android.radio10gold.view.adapters.promotion.PromotionBannerViewHolder
import com.drarerex.android.radio538.R

object BannerPromotionTileFactory : (
    LayoutInflater, ViewGroup, Boolean
) -> PromotionBannerViewHolder {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): PromotionBannerViewHolder {
        // the tile is always inflated without being attached to the parent
        val root =
            inflater.inflate(R.layout.item_banner_promotion_tile, parent, false)
        val img =
            root.findViewById<AppCompatImageView?>(R.id.promotionTileImg)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources.getResourceName(R.id.promotionTileImg)
                    )
                )
        // The root must be a CardView, otherwise this cast throws ClassCastException.
        val binding = CardImageBinding(
            root as CardView,
            img
        )

        return PromotionBannerViewHolder(binding)
    }
}
