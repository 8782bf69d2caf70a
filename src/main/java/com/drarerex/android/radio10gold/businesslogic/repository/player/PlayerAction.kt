package com.drarerex.android.radio10gold.businesslogic.repository.player

/**
 * Actions that the host screen sends to the player.
 */
sealed class PlayerAction {
    object Expanded : PlayerAction()
}
