package com.drarerex.android.radio10gold.view.player

/**
 * The requested state of the player bottom sheet.
 */
enum class PlayerBottomSheetBehaviour {
    EXPANDED,
    COLLAPSED
}
