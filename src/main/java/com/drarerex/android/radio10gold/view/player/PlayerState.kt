package com.drarerex.android.radio10gold.view.player

/**
 * The form the player is shown in: the mini player under the tabs, or expanded over the screen.
 */
enum class PlayerState {
    EXPANDED,
    COLLAPSED,
    MINIMIZED
}
