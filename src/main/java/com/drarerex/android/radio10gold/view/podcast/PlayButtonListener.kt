/*
 * Callback contract for passing a new podcast play-button state to a listener.
 */
package com.drarerex.android.radio10gold.view.podcast

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastPlayButtonState

interface PlayButtonListener {
    fun onPlayButtonChanged(state: PodcastPlayButtonState)
}
