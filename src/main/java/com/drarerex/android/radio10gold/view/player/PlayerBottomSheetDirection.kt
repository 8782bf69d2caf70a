package com.drarerex.android.radio10gold.view.player

/**
 * The way the player sheet is moved: TOP expands it, BOTTOM collapses it.
 */
enum class PlayerBottomSheetDirection {
    TOP,
    BOTTOM
}
