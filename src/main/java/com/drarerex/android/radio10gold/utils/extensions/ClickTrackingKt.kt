/*
 * Shows this button with a tracking click handler when tracking is enabled in the remote config,
 * and hides it otherwise.
 */
package com.drarerex.android.radio10gold.utils.extensions

import android.view.View
import android.widget.ImageButton
import com.drarerex.android.radio10gold.businesslogic.model.AppXRemoteConfig
import com.drarerex.android.radio10gold.tracking.group.NavigationAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun ImageButton.bindClickTracking(navigationAnalytics: NavigationAnalytics, config: AppXRemoteConfig) {
    if (config.tracking.enabled) {
        // Kind 0 makes the dispatcher record the navigation item, then open the config's contact
        // studio URL if it is not blank.
        setOnClickListener(ClickDispatcher(0, navigationAnalytics, config))
        val views = arrayOf<View>(this)
        // Visibility is changed on the main thread
        GlobalScope.launch(Dispatchers.Main) {
            views.forEach { it.visibility = View.VISIBLE }
        }
        return
    }
    val views = arrayOf<View>(this)
    // Main is not the immediate dispatcher, so the change is applied after this call returns, even
    // when it is called on the main thread.
    GlobalScope.launch(Dispatchers.Main) {
        views.forEach { it.visibility = View.GONE }
    }
}
