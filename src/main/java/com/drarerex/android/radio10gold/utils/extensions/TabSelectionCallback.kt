package com.drarerex.android.radio10gold.utils.extensions

/**
 * Told the visible text of the tab that was selected.
 */
interface TabSelectionCallback {
    fun onTabSelected(tabName: String)
}
