/*
 * Turns a pager swipe into an active index change, but only when the active collection has an item
 * at the selected position.
 */
package com.drarerex.android.radio10gold.view.player

import androidx.viewpager2.widget.ViewPager2

class PlayerPageChangeListener(private val fragment: PlayerFragment) : ViewPager2
.OnPageChangeCallback() {

override fun onPageSelected(position: Int) {
    fragment.viewModel.apply {
        getActiveItemUseCase.getActiveCollection()?.apply {
            // getOrNull skips the post when there is no active collection, no items, or a position
            // past the end.
            items?.getOrNull(position)?.let {
                changeActiveIndexUseCase.postIndexChange(index = position)
            }
        }
    }
}
}
