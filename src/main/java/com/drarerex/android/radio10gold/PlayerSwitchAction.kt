package com.drarerex.android.radio10gold

/**
 * Expands the player when the view model has a pending playback
 */
class PlayerSwitchAction(private val activity: MainActivity): Function0<Unit> {
    override fun invoke() {
        activity.apply {
            if (getMainViewModel().pendingPlayback) {
                // Cleared first so one pending playback expands the player only once.
                getMainViewModel().pendingPlayback = false

                expandPlayer(this)

                // Forces the fully expanded look: mini player hidden, full player opaque.
                playerFragment?.setMiniPlayerAlpha(0f)
                playerFragment?.setFullPlayerAlpha(1f)
            }
        }
    }
}
