package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.tracking.group.PlayerTracking
import com.drarerex.android.radio10gold.view.NavigationManager
import com.drarerex.android.radio10gold.view.player.PlayerState

/**
 * Tracks the player's form (mini or expanded); previousPlayerState holds the form it had before.
 */
class TrackPlayerStateUseCase(val playerTracking: PlayerTracking,
                              val trackingManager: NavigationManager) {
    var previousPlayerState: PlayerState? = null
}
