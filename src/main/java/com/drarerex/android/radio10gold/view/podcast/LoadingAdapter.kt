/*
 * Shows a skeleton of the podcast page while data loads. It draws fifty fixed rows in the same
 * layouts as the episodes adapter: a header, a title row and forty-eight episode rows, each with
 * its text cleared and its views colour-animated. Colours are read from resources when the adapter
 * is attached, then used at every bind. Each bind first cancels and drops animators still aimed at
 * that row, then builds and starts new ones, and recycling cancels them too, so the shared
 * animators list holds only animations for rows currently bound.
 */
package com.drarerex.android.radio10gold.view.podcast

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drarerex.android.radio10gold.databinding.PodcastEpisodeItemBinding
import com.drarerex.android.radio10gold.databinding.PodcastEpisodeTitleItemBinding
import com.drarerex.android.radio10gold.databinding.PodcastPageHeaderItemBinding
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastPlayViewHolder
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastSectionViewHolder
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastViewHolder
import com.drarerex.android.radio538.R
import com.drarerex.android.radio10gold.view.ui.loadingColorAnimator
import com.drarerex.android.radio10gold.view.ui.setVisible

class LoadingAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The six colour fields form light, medium and dark from/to pairs; they stay 0 until
     * onAttachedToRecyclerView resolves them.
     */
    @ColorInt
    private var lightFromColor = 0

    @ColorInt
    private var lightToColor = 0

    @ColorInt
    private var mediumFromColor = 0

    @ColorInt
    private var mediumToColor = 0

    @ColorInt
    private var darkFromColor = 0

    @ColorInt
    private var darkToColor = 0

    private val holders = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Collects the animator of every bound view. Entries are cancelled and removed when their
     * row is rebound or recycled.
     */
    private val animators = ArrayList<ObjectAnimator>()

    /**
     * Fixed count: position 0 is the header, 1 the episode-list title and the other 48 are episode
     * placeholders.
     */
    override fun getItemCount(): Int = 50

    /**
     * Same view-type mapping as PodcastEpisodesAdapter, so the placeholder rows reuse the real
     * rows' layouts.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> 0
        1 -> 1
        else -> 2
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The adapter takes no Context, so colours come from the RecyclerView's context once it is
        // attached.
        recyclerView.context?.let {
            lightFromColor = ContextCompat.getColor(it, R.color.loading_animation_lightFromColor)
            lightToColor = ContextCompat.getColor(it, R.color.loading_animation_lightToColor)
            mediumFromColor = ContextCompat.getColor(it, R.color.loading_animation_mediumFromColor)
            mediumToColor = ContextCompat.getColor(it, R.color.loading_animation_mediumToColor)
            darkFromColor = ContextCompat.getColor(it, R.color.loading_animation_darkFromColor)
            darkToColor = ContextCompat.getColor(it, R.color.loading_animation_darkToColor)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // Header and episode holders get null as their second argument, where
        // PodcastEpisodesAdapter passes itself as controller.
        0 -> PodcastPlayViewHolder(
            PodcastPageHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent), null
        )
        1 -> PodcastViewHolder(
            PodcastEpisodeTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
        else -> PodcastSectionViewHolder(
            PodcastEpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent), null
        )
    }.also { holders.add(it) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Cancelling must come before reading the size, because removal shrinks the list and
        // firstNew must index the first entry this bind adds. Example: 13 entries, 6 from this
        // reused header row; after the cancel 7 remain, firstNew is 7 and the new header animators
        // take indexes 7 to 12.
        cancelAnimators(holder)
        val firstNew = animators.size
        if (holder.itemViewType == 0)
            (holder as? PodcastPlayViewHolder)?.apply {
                binding.apply {
                    readMoreButton.text = ""
                    setVisible(author)
                    animators.addAll(
                        listOf(
                            loadingColorAnimator(podcastCover, darkFromColor, darkToColor),
                            loadingColorAnimator(itemTitle, mediumFromColor, mediumToColor),
                            loadingColorAnimator(author, mediumFromColor, mediumToColor),
                            loadingColorAnimator(btnPlay, mediumFromColor, mediumToColor),
                            loadingColorAnimator(itemDescription, lightFromColor, lightToColor),
                            loadingColorAnimator(readMoreButton, lightFromColor, lightToColor)
                        )
                    )
                }
            }
        else if (holder.itemViewType == 2)
            (holder as? PodcastSectionViewHolder)?.apply {
                binding.apply {
                    tvReadMoreButton.text = ""
                    infoBinding.apply {
                        animators.addAll(
                            listOf(
                                loadingColorAnimator(ivEpisodeCover, darkFromColor, darkToColor),
                                loadingColorAnimator(tvNewLabel, mediumFromColor, mediumToColor),
                                loadingColorAnimator(tvEpisodePublishDate, mediumFromColor, mediumToColor),
                                loadingColorAnimator(tvEpisodeTitle, mediumFromColor, mediumToColor),
                                loadingColorAnimator(
                                    tvItemDescription,
                                    lightFromColor,
                                    lightToColor
                                ),
                                loadingColorAnimator(
                                    tvReadMoreButton,
                                    lightFromColor,
                                    lightToColor
                                )
                            )
                        )
                    }
                }

            }
        else
            (holder as? PodcastViewHolder)?.apply {
                // Reached for view type 1, the episode-list title row, which gets one medium-shade
                // animator on its emptied title.
                binding.apply {
                    tvEpisodeListTitle.text = ""
                    animators.addAll(
                        listOf(
                            loadingColorAnimator(tvEpisodeListTitle, mediumFromColor, mediumToColor)
                        )
                    )
                }
            }
        // This starts only the animators added for this row.
        for (animator in animators.subList(firstNew, animators.size)) {
            animator.start()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Cancelling on recycle stops animators on a view the pool will hand to another row and
        // removes them from the shared list.
        cancelAnimators(holder)
    }

    /**
     * An animator belongs to the holder if walking up from its target through the parents reaches
     * holder.itemView; those are cancelled and removed. Example: itemTitle nested in the header
     * card reaches the header's itemView, while a view in another row runs out of parents without
     * a match and is kept, as are non-View targets.
     */
    private fun cancelAnimators(holder: RecyclerView.ViewHolder) {
        animators.removeAll { animator ->
            var view = animator.target as? View
            var inside = false
            while (view != null && !inside) {
                inside = view === holder.itemView
                view = view.parent as? View
            }
            if (inside) animator.cancel()
            inside
        }
    }
}
