package com.drarerex.android.radio10gold.view.ui.customviews

/**
 * The icon the play button shows.
 */
enum class AppXPlayButtonState {
    PLAY,
    PAUSE,
    STOP,
    LOADING,
    ERROR
}
