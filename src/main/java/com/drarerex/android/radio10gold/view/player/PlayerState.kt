package com.drarerex.android.radio10gold.view.player

/**
 * Whether the player shows as the mini player or expanded. Saved by its name.
 */
enum class PlayerState {
    MINIMIZED,
    EXPANDED
}
