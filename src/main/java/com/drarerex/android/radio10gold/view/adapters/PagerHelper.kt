package com.drarerex.android.radio10gold.view.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a LIST section page by page: a fling moves to the next or previous page, and when a drag
 * ends the list settles on the nearest page start. offsets holds the first item index of each
 * page, offset the padding (px) kept before the page start.
 */
class PagerHelper {

    /** The current page. */
    var position: Int = 0

    var recyclerView: RecyclerView? = null

    val offsets: MutableList<Int> = mutableListOf()

    var offset: Int = 0

    val onFlingListener = object : RecyclerView.OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            val velocity = if (velocityX != 0) velocityX else velocityY
            if (velocity == 0 || offsets.isEmpty()) return false
            val page = if (velocity > 0) position + 1 else position - 1
            scrollToPage(page.coerceIn(0, offsets.lastIndex))
            return true
        }
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE || offsets.isEmpty()) return
            val first = recyclerView.getChildAt(0)?.let { recyclerView.getChildAdapterPosition(it) } ?: return
            if (first < 0) return
            val page = offsets.indexOfLast { it <= first }.coerceAtLeast(0)
            if (offsets[page] != first) scrollToPage(page) else position = page
        }
    }

    private fun scrollToPage(page: Int) {
        val list = recyclerView ?: return
        position = page
        val layoutManager = list.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(offsets[page], offset)
        } else {
            list.smoothScrollToPosition(offsets[page])
        }
    }
}
