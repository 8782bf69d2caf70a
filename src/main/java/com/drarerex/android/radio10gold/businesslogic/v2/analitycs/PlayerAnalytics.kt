package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.view.player.PlayerState

/**
 * Player analytics: listens to the player between setup() and reset().
 */
interface PlayerAnalytics {
    fun setup()
    fun reset()
    fun onPlayerStateChanged(playerState: PlayerState)
}
