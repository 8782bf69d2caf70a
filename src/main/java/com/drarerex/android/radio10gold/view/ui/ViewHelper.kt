/*
 * Sets the visibility of any number of views, skipping null entries. The change is posted to the
 * main dispatcher through GlobalScope, so the helpers can be called from any thread. The new
 * visibility applies later on the main thread, not before the call returns.
 */
package com.drarerex.android.radio10gold.view.ui

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun setVisible(vararg views: View?) {
    setVisibility(View.VISIBLE, *views)
}

fun setGone(vararg views: View?) {
    setVisibility(View.GONE, *views)
}

fun setVisibility(visibility: Int, vararg views: View?) {
    GlobalScope.launch(Dispatchers.Main) {
        views.forEach { view ->
            view?.let {
                view.visibility = visibility
            }
        }
    }
}
