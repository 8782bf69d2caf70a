package com.drarerex.android.radio10gold.view.podcast

/**
 * What the podcast page's rows tell their adapter: the header's description state, and taps on
 * an episode card.
 */
interface PodcastController {
    /** Remembers whether the header's description is expanded, across rebinds. */
    fun setExpanded(expanded: Boolean)

    /** Remembers the description's measured line count. */
    fun setDescriptionLines(lines: Int)

    /** An episode card was tapped: its slug, whether it is marked new, and its index. */
    fun onSectionTileClick(slug: String?, isSection: Boolean, index: Int?)
}
