/*
 * Wraps an episode title item binding as a RecyclerView row, with no logic of its own.
 */
package com.drarerex.android.radio10gold.view.podcast.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.databinding.PodcastEpisodeTitleItemBinding

class PodcastViewHolder(val binding: PodcastEpisodeTitleItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
