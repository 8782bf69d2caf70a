/*
 * Shows the loading indicator and queues a web-container relayout; does nothing while the fragment
 * has no binding.
 */
package com.drarerex.android.radio10gold.view.webview

import android.view.View

class WebViewLoadAction(private val fragment: AppxWebViewFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.run {
            loadingIndicator.visibility = View.VISIBLE
            webContainer.post(webContainer::requestLayout)
        }
    }
}
