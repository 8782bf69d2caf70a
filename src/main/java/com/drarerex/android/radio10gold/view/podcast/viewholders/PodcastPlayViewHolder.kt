/*
 * Holds the podcast page header and switches it between a collapsed and an expanded layout. It
 * also draws the play button for a PodcastPlayButtonState. LineCountPreDrawListener sets lineCount
 * from the measured title. Until it has run, lineCount is 0 and applyLayout falls to its default
 * of two lines. Title and visibility changes that go through post take effect on a later turn of
 * the view's message queue, not at once.
 */
package com.drarerex.android.radio10gold.view.podcast.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastPlayButtonState
import com.drarerex.android.radio10gold.databinding.PodcastPageHeaderItemBinding
import com.drarerex.android.radio10gold.view.podcast.PodcastController
import com.drarerex.android.radio538.R
import com.drarerex.android.radio10gold.view.ui.setGone
import com.drarerex.android.radio10gold.view.ui.setVisible

class PodcastPlayViewHolder(
    val binding: PodcastPageHeaderItemBinding,
    val listener: PodcastController?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val viewType = 0
    }

    var playButtonState: PodcastPlayButtonState? = null

    var lineCount: Int = 0

    /**
     * The collapsed title cap depends on the measured count. A count of 1 gives 2 lines, counts of
     * 2 to 5 give 1 line, and 0 or 6 and above fall to else with 2. For example, lineCount 3 gives
     * maxLines 1.
     */
    fun applyLayout() {
        with(binding) {
            // maxLines is posted, but the visibility switch below happens at once, so the views
            // can show collapsed before the cap changes.
            titleView.post {
                titleView.maxLines =
                    when (lineCount) {
                        1 -> 2
                        2 -> 1
                        3 -> 1
                        4 -> 1
                        5 -> 1
                        else -> 2
                    }
            }

            setVisible(collapsedView)
            setGone(expandedView)
        }
    }

    fun applyExpanded() {

        with(binding) {
            titleView.post {
                // MAX_VALUE removes the line cap so the whole title shows.
                titleView.maxLines = Integer.MAX_VALUE
            }
            collapsedView.post {
                setGone(collapsedView)
            }
            expandedView.post {
                setVisible(expandedView)
            }
        }
    }

    /**
     * Stores the state on the holder, then picks the label, accessibility description and icon.
     * Only PAUSE changes the icon to the pause drawable; PLAY and CONTINUE_LISTENING keep the play
     * drawable.
     */
    fun bindButtonState(buttonState: PodcastPlayButtonState) {
        this.playButtonState = buttonState
        var text: String
        var contentDescription: String
        var drawableRes = R.drawable.ic_play_filled

        with(binding.root.context) {
            when (buttonState) {
                PodcastPlayButtonState.PLAY -> {
                    text = this.getString(R.string.latest_episode)
                    contentDescription = this.getString(R.string.btnPlayEpisode)
                }
                PodcastPlayButtonState.CONTINUE_LISTENING -> {
                    text = this.getString(R.string.continue_listening_podcast_page)
                    contentDescription = this.getString(R.string.btnResumeEpisode)
                }
                PodcastPlayButtonState.PAUSE -> {
                    drawableRes = R.drawable.ic_pause_filled
                    text = this.getString(R.string.pause)
                    contentDescription = this.getString(R.string.btnStopEpisode)
                }
            }
        }

        binding.playButton.contentDescription = contentDescription
        binding.playButton.text = text
        // The icon goes in the left slot; passing 0 for top, right and bottom leaves those slots
        // without a drawable.
        binding.playButton.setCompoundDrawablesWithIntrinsicBounds(
            drawableRes,
            0, 0, 0
        )
    }
}
