/*
 * Puts equal horizontal space on both sides of every item, so two neighbours are separated by
 * twice the spacing.
 */
package com.drarerex.android.radio10gold.view.player

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio538.R

class PlayerSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Read once at construction, and toInt drops any fraction: 20.6 pixels becomes 20, which
     * leaves 40 pixels between two items.
     */
    private val spacing = context.resources.getDimension(R.dimen.medium_20).toInt()

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        outRect.right = spacing
        outRect.left = spacing
    }
}
