package com.drarerex.android.radio10gold.tracking.group

import com.drarerex.android.radio10gold.tracking.AppAnalytics
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.view.player.PlayerState

/**
 * Keeps the player form the user last saw and reports it as the PLAYER_STATE.
 */
class PlayerTracking(private val appAnalytics: AppAnalytics) {

    class TrackingData(var playerState: PlayerState? = null)

    val trackingData = TrackingData()

    fun trackPlayerState(state: PlayerState) {
        trackingData.playerState = state
        appAnalytics.setState(
            DataStateKey.PLAYER_STATE,
            if (state == PlayerState.EXPANDED) "expanded-player" else "mini-player"
        )
    }
}
