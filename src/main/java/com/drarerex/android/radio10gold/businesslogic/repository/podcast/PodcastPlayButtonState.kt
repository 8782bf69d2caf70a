package com.drarerex.android.radio10gold.businesslogic.repository.podcast

/**
 * Label of the podcast page's play button.
 */
enum class PodcastPlayButtonState {
    PLAY,
    CONTINUE_LISTENING,
    PAUSE
}
