package com.drarerex.android.radio10gold.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.view.NavigationManager
import com.drarerex.android.radio538.R

class NavigationHelper(
    navigationManager: NavigationManager,
    val playerManager: AppXPlayerManager,
    val manager: ProfileIdStore,
) : Loggable {
    override val logTag: String
        get() = "NavigationUtils"

    // The NavController used for manual navigations
    var navControllerLiveData: MutableLiveData<NavController> =
        MutableLiveData()
    var initialized = true

    /**
     * Whether the main station starts when the player is first shown; MainActivity resets it to
     * true when it is destroyed.
     */
    var shouldPlayMainStation = true

    /**
     * Null until a NavController has been set on the LiveData.
     */
    fun getNavController() = navControllerLiveData.value

    /**
     * Navigates to the webview destination.
     * @param title The title of the website, if specified
     * @param url The URL that is to be opened
     * @param showToolbarOnExit Whether the toolbar is shown on exit of the webview
     * @param analyticsTitle The title of the webview page used for analytics, if specified
     * @param showInWindow Whether the page is opened in its own window
     */

    fun navigateToWebView(
        title: String?,
        url: String,
        showToolbarOnExit: Boolean = false,
        analyticsTitle: String? = null,
        showInWindow: Boolean
    ) {
        // Title extras are added only when non-null; the URL and both flags are always set.
        val bundle = Bundle().apply {
            putString("WebViewActivityDestinationURL", url)
            title?.let { putString("WebViewActivityTitle", it) }
            analyticsTitle?.let { putString("WebViewAnalyticsActivityTitle", it) }
            putBoolean("showToolbarOnExit", showToolbarOnExit)
            putBoolean("WebViewShowInWindow", showInWindow)
        }
        navigateTo(R.id.action_navigate_to_webview_navigation, bundle)
    }

    /**
     * Never throws: if no NavController is set, nothing is navigated, and a failed navigate is
     * caught and logged.
     */
    fun navigateTo(@IdRes id: Int, args: Bundle?) {
        try {
            getNavController()?.let {
                it.navigate(id, args)
                log("navigateTo() | Successful.")
            } ?: log("navigateTo() | Failed because LiveData was not set.", Log.ERROR)
        } catch (e: Exception) {
            log("navigateTo() | Failed. | Reason: $e", Log.ERROR)
        }
    }

    /**
     * A null shouldAutoPlay (not requested) opens the page without autoplay.
     */
    fun navigateToPodcastPage(podcastSlug: String, shouldAutoPlay: Boolean?) {
        log("navigateToPodcastPage() | Slug: $podcastSlug")
        val bundle = Bundle()
        bundle.putString("slug", podcastSlug)
        bundle.putBoolean("autoplay", shouldAutoPlay == true)
        navigateTo(
            R.id.action_overviewFragment_to_podcast_page_navigation,
            args = bundle
        )
    }

    fun navigateToErrorScreen() {
        navigateTo(R.id.action_splashScreen_to_error_screen_navigation, null)
    }

    fun navigateToNoInternetScreen() {
        navigateTo(R.id.action_splashScreen_to_no_internet_screen, null)
    }

    /**
     * An internal url opens in the app's web view; any other one is handed to the browser.
     */
    fun openUrl(title: String?, url: String, showToolbarOnExit: Boolean, isInternal: Boolean) {
        if (isInternal) {
            navigateToWebView(title, url, showToolbarOnExit, null, false)
            return
        }
        val context = getNavController()?.context
            ?: return log("openUrl() | Failed because LiveData was not set.", Log.ERROR)
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            log("openUrl() | Failed. | Reason: $e", Log.ERROR)
        }
    }
}
