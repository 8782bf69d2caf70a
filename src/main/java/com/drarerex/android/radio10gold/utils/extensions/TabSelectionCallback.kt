package com.drarerex.android.radio10gold.utils.extensions

/**
 * Told by TabColorListener the text of the tab that was selected.
 */
interface TabSelectionCallback {
    fun onTabSelected(tabName: String)
}
