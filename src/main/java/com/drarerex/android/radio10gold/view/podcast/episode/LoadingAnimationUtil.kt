/*
 * Reads the skeleton's colours from resources once, when built with a context, and keeps a list
 * for the animators the page starts with them.
 */
package com.drarerex.android.radio10gold.view.podcast.episode

import android.animation.ObjectAnimator
import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.drarerex.android.radio538.R

/**
 * The episode page's loading skeleton: the running colour animators and the three colour pairs
 * they fade between.
 */
class LoadingAnimationUtil(context: Context) {
    /**
     * Starts empty; the animators from loadingColorAnimator repeat until cancelled, so keeping
     * them here lets the caller stop them.
     */
    var animatorsList: ArrayList<ObjectAnimator> = arrayListOf()

    /**
     * Each value is a resolved ARGB colour from the context, not a resource id.
     */
    @ColorInt val lightFromColor = ContextCompat.getColor(context, R.color.loading_animation_lightFromColor)
    @ColorInt val lightToColor = ContextCompat.getColor(context, R.color.loading_animation_lightToColor)
    @ColorInt val mediumFromColor = ContextCompat.getColor(context, R.color.loading_animation_mediumFromColor)
    @ColorInt val mediumToColor = ContextCompat.getColor(context, R.color.loading_animation_mediumToColor)
    @ColorInt val darkFromColor = ContextCompat.getColor(context, R.color.loading_animation_darkFromColor)
    @ColorInt val darkToColor = ContextCompat.getColor(context, R.color.loading_animation_darkToColor)
}
