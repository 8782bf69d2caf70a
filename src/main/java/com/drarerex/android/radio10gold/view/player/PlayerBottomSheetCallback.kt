/*
 * Lets the player report which way its bottom sheet is moving.
 */
package com.drarerex.android.radio10gold.view.player

interface PlayerBottomSheetCallback {

    fun onBottomSheetDirection(direction: PlayerBottomSheetDirection)

}
