/*
 * Shows a clip's playback as a progress bar plus a Dutch remaining-time label, inside a
 * LinearLayout that inflates its own layout. bindClip resets the bar, then either hides it when
 * the clip has no progress or hands off to setProgressBar, and then sets accessibility
 * descriptions by clip type. setProgressBar fills the bar from clipDuration and clipProgress and
 * then calls setTime, whose visibility choice comes last and so decides whether the bar shows.
 */
package com.drarerex.android.radio10gold.view.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.drarerex.android.radio10gold.databinding.ProgressBarComponentBinding
import com.drarerex.android.radio10gold.view.ui.setGone
import com.drarerex.android.radio10gold.view.ui.setVisible
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GraphModelType
import com.drarerex.android.radio10gold.view.ui.setContentDescription

class ProgressBarComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Inflated without attaching, then added by hand, so the layout root becomes this view's child
     * before bind wraps it.
     */
    private val binding: ProgressBarComponentBinding =
        ProgressBarComponentBinding.bind(
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.progress_bar_component,
                this,
                false
            ).also {
                addView(it)
            }
        )

    private fun setMax(maxValue: Int) {
        binding.progressBar.max = maxValue
    }

    private fun setProgress(progressValue: Int) {
        binding.progressBar.progress = progressValue
    }

    private fun setTime(clip: ClipModel) {
        // With no duration this returns at once and leaves the label text as it was.
        clip.clipDuration() ?: return

        clip.currentProgress()?.let {
            val remainingTimeInSeconds = clip.clipDuration()?.let { it - (clip.clipProgress() ?: 0) } ?: 0
            setVisible(binding.progressBar)

            // Splits the remaining seconds: 3725 gives 1 h, 2 min, 5 sec, shown as "Nog 1 h en 2
            // min en 5 sec"; 3605 drops the minutes part.
            val hours = remainingTimeInSeconds / 3600
            val minutes = (remainingTimeInSeconds - hours * 3600) / 60
            val seconds = remainingTimeInSeconds - (hours * 3600 + minutes * 60)

            binding.progressRemainingTime.text = when {
                remainingTimeInSeconds >= 3600 -> {
                    val hoursText = "Nog $hours h "
                    val minutesText = if (minutes > 0) "en $minutes min " else ""
                    hoursText + minutesText + "en $seconds sec"
                }

                remainingTimeInSeconds >= 60 -> "Nog $minutes min en $seconds sec"
                // Zero or less, as when progress passes the duration, falls through to
                // "Afgespeeld".
                remainingTimeInSeconds > 0 -> "Nog $remainingTimeInSeconds sec"
                else -> "Afgespeeld"
            }

        } ?: run {
            // With no current progress the label counts the whole duration instead of the time
            // left.
            setGone(binding.progressBar)

            val hours = (clip.clipDuration() ?: 0) / 3600
            val minutes =
                ((clip.clipDuration()?.minus((hours * 3600)) ?: 0) / 60)
            val seconds =
                clip.clipDuration()?.minus((hours * 3600 + minutes * 60))

            binding.progressRemainingTime.text = when {
                // The hour form shows no seconds: 3725 gives "Nog 1u en 2 min ".
                clip.clipDuration()?.let { it >= 3600 } == true -> {
                    val hoursText = "Nog ${hours}u "
                    val minutesText = if (minutes > 0) "en $minutes min " else ""
                    hoursText + minutesText
                }

                // 125 gives "Nog 2 min en 5 sec"; under 60 the raw duration is shown.
                clip.clipDuration()?.let { it >= 60 } == true -> "Nog $minutes min en $seconds sec"
                else -> "Nog ${clip.clipDuration()} sec"
            }
        }
    }

    fun bindClip(clip: ClipModel) {
        with(binding) {
            progressBar.isEnabled = false
            progressBar.setPadding(0, 0, 0, 0)

            // A null progress hides the bar and skips setProgressBar, so setTime does not run and
            // the label keeps its earlier text.
            if (clip.progress == null) {
                setGone(progressBar)
            } else {
                setProgressBar(clip)
            }

            // Podcasts put the title into both descriptions, episodes pass none, and other types
            // leave them unchanged.
            when (clip.type) {
                GraphModelType.PODCAST -> {
                    setContentDescription(progressBar, R.string.progressEpisode, clip.title)
                    setContentDescription(progressRemainingTime, R.string.tvEpisodeRemainingTime, clip.title)
                }

                GraphModelType.EPISODE -> {
                    setContentDescription(progressBar, R.string.progressEpisode, null)
                    setContentDescription(progressRemainingTime, R.string.tvEpisodeRemainingTime, null)
                }

                else -> {}
            }
        }
    }

    fun setProgressBar(clipModel: ClipModel) {
        // Without clipProgress the bar is hidden, and its max falls back to 0 when the duration is
        // missing; setTime still runs afterwards and may show the bar again.
        clipModel.clipProgress()?.let { progress ->
            setVisible(binding.progressBar)
            setMax(clipModel.clipDuration() ?: 0)
            setProgress(progress.toInt())
        } ?: run {
            setGone(binding.progressBar)
        }
        setTime(clipModel)
    }
}
