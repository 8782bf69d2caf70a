package com.drarerex.android.radio10gold.view.player

/**
 * The state of the player's bottom sheet.
 */
enum class PlayerBottomSheetBehaviour {
    COLLAPSED,
    EXPANDED
}
