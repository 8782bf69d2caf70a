package com.drarerex.android.radio10gold.view.player

/**
 * The activity that hosts the player fragment.
 */
interface PlayerHost {
    /** The player's view is created and resumed: deferred deeplinks and restored playback run now. */
    fun playerViewCreated()
}
