package com.drarerex.android.radio10gold

import com.drarerex.android.radio10gold.view.NavigationAction
import com.drarerex.android.radio10gold.view.webview.AppxWebViewFragment
import com.drarerex.android.radio538.R
import io.reactivex.rxjava3.functions.Function

/**
 * Opens what a screen asks for on navigateEvents: the web view's settings button opens the settings.
 */
class NavigateMapper(private val activity: MainActivity): Function<Any, Any> {
    override fun apply(p0: Any): Any {
        if (p0 == NavigationAction.NavigateToSettings) {
            // As the web view's settings click does: the web view being left does not show the toolbar again.
            val screen = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
            (screen as? AppxWebViewFragment)?.toolbarVisible = true
            activity.getNavigationUtils().navigateTo(R.id.action_navigate_to_settings_page, null)
        }

        return Unit
    }
}
