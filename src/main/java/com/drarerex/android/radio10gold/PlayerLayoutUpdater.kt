/*
 * Reacts to any emission, ignoring the item. It gives the fragment container a fixed bottom margin
 * from large_115, then syncs the player manager's expanded flag and the view visibility with the
 * activity's player state. Only a minimized player also shows the bottom navigation. Any other
 * state marks the player expanded and shows just the scroll view and coordinator layout, leaving
 * the navigation's visibility unchanged.
 */
package com.drarerex.android.radio10gold

import android.view.View
import android.view.ViewGroup
import com.drarerex.android.radio10gold.view.player.PlayerState
import com.drarerex.android.radio10gold.view.ui.setVisibility
import com.drarerex.android.radio538.R
import io.reactivex.rxjava3.functions.Function

/**
 * Updates the bottom margin of the fragment container and shows the main views
 */
class PlayerLayoutUpdater(private val activity: MainActivity): Function<Any, Any> {
    override fun apply(p0: Any): Any {
        // Player layout changes
        activity.apply {
            val playerFragmentBinding = viewBinding.fragmentContainer
            val layoutParams = playerFragmentBinding.layoutParams as ViewGroup.MarginLayoutParams
            // Keeps the left, top and right margins and converts the dimension to whole pixels by
            // truncation.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin,
                    resources.getDimension(R.dimen.large_115).toInt())

            when (playerState) {
                // The tabs are only shown with a minimized player
                PlayerState.MINIMIZED -> {
                    getPlayerManager().setPlayerExpanded(false)
                    setVisibility(
                            View.VISIBLE,
                            viewBinding.bottomNavigationView,
                            viewBinding.playerNestedScrollView,
                            viewBinding.coordinatorLayout
                    )
                }
                else -> {
                    getPlayerManager().setPlayerExpanded(true)
                    setVisibility(
                            View.VISIBLE,
                            viewBinding.playerNestedScrollView,
                            viewBinding.coordinatorLayout
                    )
                }
            }
        }
        return Unit
    }
}
