/*
 * Wraps a podcast episode item binding and an optional PodcastController for a RecyclerView row;
 * it adds no binding logic, and its viewType is 0.
 */
package com.drarerex.android.radio10gold.view.podcast.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.databinding.PodcastEpisodeItemBinding
import com.drarerex.android.radio10gold.view.podcast.PodcastController

class PodcastSectionViewHolder(
    val binding: PodcastEpisodeItemBinding,
    val listener: PodcastController?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val viewType = 0
    }

}
