package com.drarerex.android.radio10gold.view.ui.customviews

/**
 * The play button in the mini player or in the expanded player; each has its own icons.
 */
enum class AppXPlayButtonSize {
    MINI,
    EXPANDED
}
