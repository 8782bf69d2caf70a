package com.drarerex.android.radio10gold

import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerEvent.EmptyMiniPlayerState
import io.reactivex.rxjava3.functions.Function

/**
 * Stops the playback and unlocks the player sheet
 */
class PlaybackStopHandler(private val activity: MainActivity): Function<Any, Any> {
    /**
     * Stops the playback and shows the empty mini player state
     *
     * @return Unit
     */
    override fun apply(p0: Any): Any {
        // Throws ClassCastException unless the input is a Boolean saying whether the sheet is
        // minimizing.
        val isMinimizing = p0 as Boolean

        activity.apply {
            getPlayerManager().stop()
            // Undoes the lock set when a playout starts.
            bottomSheetBehavior?.isSwipeEnabled = false
            viewBinding.playerNestedScrollView.isScrollEnabled = false

            // The flag is inverted: minimizing true gives EmptyMiniPlayerState(false).
            playerFragment?.viewModel?.updateMiniPlayerState(EmptyMiniPlayerState(!isMinimizing))
        }
        return Unit
    }
}
