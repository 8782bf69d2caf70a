package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode

/**
 * State of the episode page's play button.
 */
enum class PlayButtonState {
    PLAY,
    PAUSE,
    CONTINUE_LISTENING
}
