package com.drarerex.android.radio10gold.view.podcast.viewholders

import android.view.View

/**
 * A tap on an episode card of the podcast page opens that episode's page.
 */
class PodcastEpisodeClickListener(
    private val holder: PodcastSectionViewHolder,
    private val slug: String,
    private val isNew: Boolean,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener?.onSectionTileClick(slug, isNew, index)
    }
}
