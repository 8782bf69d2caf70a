package com.drarerex.android.radio10gold.view.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * The loading skeleton's pulse: the view's background fades between two colours and back, until
 * the animator is cancelled. The caller starts it.
 */
fun loadingColorAnimator(view: View, fromColor: Int, toColor: Int): ObjectAnimator =
    ObjectAnimator.ofArgb(view, "backgroundColor", fromColor, toColor).apply {
        duration = 800L
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }
