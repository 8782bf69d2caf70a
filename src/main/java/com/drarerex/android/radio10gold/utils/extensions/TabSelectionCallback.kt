package com.drarerex.android.radio10gold.utils.extensions

/**
 * Told the text of the tab that has just been selected.
 */
interface TabSelectionCallback {
    fun onTabTextSelected(text: String)
}
