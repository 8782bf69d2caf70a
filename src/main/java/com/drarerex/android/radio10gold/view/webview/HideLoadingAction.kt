package com.drarerex.android.radio10gold.view.webview

import android.view.View

/**
 * Hides the loading overlay of the web view fragment.
 */
class HideLoadingAction(private val fragment: AppxWebViewFragment): (() -> Unit) {
    override fun invoke() {
        fragment.binding?.apply {
            loadingContainer.visibility = View.INVISIBLE
            loadingIndicator.hide()
        }
    }
}
