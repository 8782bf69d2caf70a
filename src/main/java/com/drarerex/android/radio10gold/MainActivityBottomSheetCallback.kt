package com.drarerex.android.radio10gold

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerEvent
import com.drarerex.android.radio10gold.view.player.PlayerBottomSheetBehaviour
import com.drarerex.android.radio10gold.view.player.PlayerState
import com.drarerex.android.radio10gold.view.ui.setVisibility

/**
 * Updates the player and the tab navigation while the player sheet moves
 */
class MainActivityBottomSheetCallback(private val activity: MainActivity): BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Fades the player controls and hides the navigation tabs when the player is expanded
     *
     * @param bottomSheet The player sheet view
     * @param slideOffset Determine the quantity of expanded state used for calculations
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offsets below zero, between collapsed and hidden, are skipped so every alpha set below
        // stays within 0..1.
        if (slideOffset in 0.0..1.0) {
            if (activity.playerFragment != null && activity.playerFragment!!.isAdded) {
                // Set the player controls visibility
                activity.playerFragment?.setMiniPlayerAlpha(1 - slideOffset)
                // The two alphas always sum to 1; at offset 0.3 the mini player gets 0.7 and the
                // full player 0.3.
                activity.playerFragment?.setFullPlayerAlpha(slideOffset)
            }
            // Hide the tab navigation
            activity.apply {
                val navigationTab = viewBinding.bottomNavigationView as BottomNavigationView
                when (slideOffset) {
                    // Only an exact 1f hides the tabs; any smaller offset brings them back while
                    // dragging down.
                    1f -> setVisibility(View.GONE, navigationTab)
                    else -> {
                        // Only show the navigation if it's not visible yet
                        if (navigationTab.visibility != View.VISIBLE)
                            setVisibility(View.VISIBLE, navigationTab)
                        // The tabs fade together with the mini player, so offset 0.25 gives a tab
                        // alpha of 0.75.
                        navigationTab.alpha = 1 - slideOffset
                    }
                }
            }
        }
    }

    /**
     * Called when the state of the player changes.
     * Minimizing the player updates the player state and shows the tabs again, expanding it expands the player.
     *
     * @param bottomSheet The player sheet view
     * @param newState Used to determine the current state
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        activity.apply {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Collapsing lifts the mute that is applied while the player is not minimized.
                    getPlayerManager().setPlayerExpanded(false)
                    // Set before tracking so the analytics call receives MINIMIZED.
                    playerState = PlayerState.MINIMIZED
                    appXPlayerAnalyticsManager.trackPlayerState(playerState)
                    playerFragment?.apply {
                        viewModel.apply {
                            playerMovementUseCases.apply {
                                // Re-emits the last recorded screen event, if there is one, on the
                                // screen event subject.
                                lastScreenEvent?.let { analyticsRepository.screenViewEvents.onNext(it) }
                                playerStateRepository.trackPlayerState(PlayerState.MINIMIZED)
                            }
                            updateMiniPlayerState(PlayerEvent.MiniPlayerShown)
                        }
                    }
                    // Re-show the tabs
                    val navigationTab = viewBinding.bottomNavigationView as BottomNavigationView
                    setVisibility(View.VISIBLE, navigationTab)

                    lifecycleAnalytics.onBehaviourChanged(PlayerBottomSheetBehaviour.COLLAPSED)
                }
                // Dragging, settling, hidden and other states are ignored.
                BottomSheetBehavior.STATE_EXPANDED -> expandPlayer(this)
                else -> { }
            }
        }
    }
}
