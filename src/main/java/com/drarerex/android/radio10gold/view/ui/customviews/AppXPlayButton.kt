/*
 * An image button that draws a play, pause, stop or loading icon in a mini or expanded variant.
 * setButtonSize only stores the size; setButtonState then picks the icon, background,
 * clickability, spinner animation and content description from the stored size and the new state.
 * Set the size first, because changing it alone redraws nothing. LOADING removes the background,
 * blocks clicks and starts the spinner animation, and ERROR hides the button.
 */
package com.drarerex.android.radio10gold.view.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.drarerex.android.radio10gold.view.ui.setContentDescription
import com.drarerex.android.radio538.R

class AppXPlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : androidx.appcompat.widget.AppCompatImageButton(context, attrs) {

    /**
     * Defaults are MINI and STOP; both take effect only on the next setButtonState call.
     */
    private var size: AppXPlayButtonSize = AppXPlayButtonSize.MINI
    private var state: AppXPlayButtonState = AppXPlayButtonState.STOP


    fun setButtonSize(size: AppXPlayButtonSize) {
        this.size = size
    }

    fun setButtonState(state: AppXPlayButtonState) {
        // Leaving LOADING cancels the running animation; if the new state is LOADING again, the
        // animation is restarted further down.
        val prevState = this.state

        if (prevState == AppXPlayButtonState.LOADING) {
            if (this.animation != null) {
                this.animation.cancel()
            }
        }

        this.state = state

        // The posted block reads this.state when it runs, not when it is posted. If two state
        // changes happen before the queue runs, both blocks apply the later state: GONE for ERROR,
        // VISIBLE for every other state.
        post {
            if (this.state == AppXPlayButtonState.ERROR) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }

        // The when has no else, so it covers every state; ERROR reuses the play icon even though
        // the posted block hides the button.
        val drawable = when (this.state) {
            AppXPlayButtonState.PLAY,
            AppXPlayButtonState.ERROR -> when (this.size) {
                AppXPlayButtonSize.MINI -> ContextCompat.getDrawable(
                    context,
                    R.drawable.appx_play_button_ic_play_mini
                )

                AppXPlayButtonSize.EXPANDED -> {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.appx_play_button_ic_play_expanded
                    )
                }
            }

            AppXPlayButtonState.PAUSE -> when (this.size) {
                AppXPlayButtonSize.MINI -> ContextCompat.getDrawable(
                    context,
                    R.drawable.appx_play_button_ic_pause_mini
                )

                AppXPlayButtonSize.EXPANDED -> {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.appx_play_button_ic_pause_expanded
                    )
                }
            }

            AppXPlayButtonState.STOP -> when (this.size) {
                AppXPlayButtonSize.MINI -> ContextCompat.getDrawable(
                    context,
                    R.drawable.appx_play_button_ic_stop_mini
                )

                AppXPlayButtonSize.EXPANDED -> {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.appx_play_button_ic_stop_expanded
                    )
                }
            }

            AppXPlayButtonState.LOADING -> when (this.size) {
                AppXPlayButtonSize.MINI -> ContextCompat.getDrawable(
                    context,
                    R.drawable.appx_play_button_ic_loading_mini
                )

                AppXPlayButtonSize.EXPANDED -> {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.appx_play_button_ic_loading_expanded
                    )
                }
            }

        }

        this.setImageDrawable(drawable)
        // Only LOADING makes the button unclickable; every other state, ERROR included, makes it
        // clickable again.
        this.isClickable = this.state != AppXPlayButtonState.LOADING

        if (this.state == AppXPlayButtonState.LOADING) {
            // With the background removed, the animation started below moves only the loading
            // icon.
            this.background = null
        } else {
            val backgroundDrawable = when (this.size) {
                AppXPlayButtonSize.MINI -> ContextCompat.getDrawable(
                    context,
                    R.drawable.appx_play_button_background_mini
                )

                AppXPlayButtonSize.EXPANDED -> {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.appx_play_button_background_expanded
                    )
                }
            }
            this.background = backgroundDrawable
        }

        if (this.state == AppXPlayButtonState.LOADING) {
            // Set right away as well as in the posted block, so the button is visible when its
            // animation starts.
            this.visibility = View.VISIBLE
            this.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.circular_progress_bar
                )
            )
        }

        // ERROR is the only state that reaches else and gets an empty content description; every
        // other state picks the mini or expanded string for its state.
        when (this.state) {
            AppXPlayButtonState.PLAY -> when (this.size) {
                AppXPlayButtonSize.MINI -> setContentDescription(this, R.string.descMiniButtonPlay, null)
                AppXPlayButtonSize.EXPANDED -> setContentDescription(this, R.string.descExpandedButtonPlay, null)
            }

            AppXPlayButtonState.PAUSE -> when (this.size) {
                AppXPlayButtonSize.MINI -> setContentDescription(this, R.string.descMiniButtonPause, null)
                AppXPlayButtonSize.EXPANDED -> setContentDescription(this, R.string.descExpandedButtonPause, null)
            }

            AppXPlayButtonState.STOP -> when (this.size) {
                AppXPlayButtonSize.MINI -> setContentDescription(this, R.string.descMiniButtonStop, null)
                AppXPlayButtonSize.EXPANDED -> setContentDescription(this, R.string.descExpandedButtonStop, null)
            }

            AppXPlayButtonState.LOADING -> when (this.size) {
                AppXPlayButtonSize.MINI -> setContentDescription(this, R.string.descMiniLoadingSpinner, null)
                AppXPlayButtonSize.EXPANDED -> setContentDescription(this, R.string.descExpandedLoadingSpinner, null)
            }

            else -> setContentDescription(this, "", null)
        }

    }

}
