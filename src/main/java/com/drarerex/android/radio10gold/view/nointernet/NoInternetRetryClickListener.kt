package com.drarerex.android.radio10gold.view.nointernet

import android.view.View
import com.drarerex.android.radio10gold.AppXApp

/**
 * Retry on the no-internet screen: shows the spinner in place of the button and asks for the
 * navigation again, as the error screen's retry does.
 */
class NoInternetRetryClickListener(private val fragment: NoInternetFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding?.let {
            it.progressBar.visibility = View.VISIBLE
            it.retryButton.visibility = View.GONE
        }
        AppXApp.navigationSubject.onNext(Unit)
    }
}
