/*
 * Locks the hosting activity to portrait; does nothing when the fragment has no activity.
 */
package com.drarerex.android.radio10gold.view.webview

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

class SetPortraitAction(private val fragment: AppxWebViewFragment): (() -> Unit) {
    override fun invoke() {
        fragment.activity?.apply { requestedOrientation = SCREEN_ORIENTATION_PORTRAIT }
    }
}
