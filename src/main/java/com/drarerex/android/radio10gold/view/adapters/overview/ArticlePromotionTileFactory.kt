/*
 * Builds the view holder for article promotion tiles by inflating item_article_promotion_tile,
 * checking that its required views exist and assembling an ArticleItemBinding by hand, with no
 * generated inflate call. As an object of the function type (LayoutInflater, ViewGroup, Boolean)
 * -> ArticleViewHolder, it can be passed as a factory. In the shown code SectionAdapter receives
 * it for promotion sections that are not swimlanes.
 */
package com.drarerex.android.radio10gold.view.adapters.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarerex.android.radio10gold.databinding.ArticleItemBinding
import com.drarerex.android.radio10gold.view.adapters.promotion.ArticleViewHolder
import com.drarerex.android.radio538.R

object ArticlePromotionTileFactory : (
    LayoutInflater, ViewGroup, Boolean
) -> ArticleViewHolder {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ArticleViewHolder {
        // the tile is always inflated without being attached to the parent
        val root = inflater.inflate(
            R.layout.item_article_promotion_tile,
            parent,
            false
        )
        // The card view is only checked for presence and is not kept. If it is missing, a
        // NullPointerException is thrown whose message names the resource ID.
        root.findViewById<CardView?>(R.id.articleCardView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                root.resources.getResourceName(
                    R.id.articleCardView
                )
            )
        )
        // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
        // ClassCastException before the binding is built.
        val layout = root as ConstraintLayout
        val articleTileImage =
            root.findViewById<AppCompatImageView?>(R.id.articleTileImage)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources
                            .getResourceName(R.id.articleTileImage)
                    )
                )
        val articleTileTitle =
            root.findViewById<AppCompatTextView?>(R.id.articleTileTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        root.resources
                            .getResourceName(R.id.articleTileTitle)
                    )
                )
        // The same root layout fills both of the first two constructor arguments, followed by the
        // image and title views found above.
        val binding = ArticleItemBinding(
            layout,
            layout,
            articleTileImage,
            articleTileTitle
        )

        return ArticleViewHolder(binding)
    }
}
