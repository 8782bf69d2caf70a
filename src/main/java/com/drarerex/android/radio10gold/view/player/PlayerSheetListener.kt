package com.drarerex.android.radio10gold.view.player

/**
 * The holder of the player sheet: moves it when the player asks (a tap or the collapse chevron).
 */
interface PlayerSheetListener : PlayerBottomSheetCallback {
    fun onPlayerSwipe(direction: PlayerBottomSheetDirection)

    override fun onBottomSheetDirection(direction: PlayerBottomSheetDirection) = onPlayerSwipe(direction)
}
