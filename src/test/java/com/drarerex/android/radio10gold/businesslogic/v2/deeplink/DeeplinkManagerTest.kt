/*
 * Gets the DeeplinkManager from the app's component under Robolectric, with AppXApp as the
 * application. It checks how the manager classifies URIs and what navigation a podcast link
 * triggers. Classification depends on the app's string resources: the deep-link scheme gives
 * STANDARD, the app's domain gives URL_DEEPLINK, other https links give EXTERNAL_URL_DEEPLINK, and
 * anything else or null gives NONE. The navigation test swaps the navigator's NavController for
 * one that records navigate calls instead of navigating.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.deeplink

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio538.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Deep links: the kinds of link, and a podcast link opening the podcast page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppXApp::class)
class DeeplinkManagerTest {
    private lateinit var app: AppXApp
    private lateinit var manager: DeeplinkManager

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        manager = AppXApp.applicationComponent.deeplinkProvider.get()
    }

    @Test
    fun linkKinds() {
        // Scheme and domain come from resources, so the expected URIs follow whatever the build
        // configures.
        val scheme = app.getString(R.string.deep_link_scheme)
        val domain = app.getString(R.string.domain_url_with_host)
        assertEquals(DeeplinkType.STANDARD, manager.getDeeplinkType(Uri.parse("$scheme://podcasts/show")))
        assertEquals(DeeplinkType.URL_DEEPLINK, manager.getDeeplinkType(Uri.parse("$domain/podcasts/show")))
        // Any https host other than the app's domain counts as an external link.
        assertEquals(DeeplinkType.EXTERNAL_URL_DEEPLINK, manager.getDeeplinkType(Uri.parse("https://elsewhere.invalid/page")))
        // A scheme that is neither the app's scheme nor http(s) falls through to NONE.
        assertEquals(DeeplinkType.NONE, manager.getDeeplinkType(Uri.parse("mailto:someone@example.invalid")))
        assertEquals(DeeplinkType.NONE, manager.getDeeplinkType(null))
    }

    @Test
    fun podcastLinkOpensThePodcastPage() {
        val opened = ArrayList<Pair<Int, Bundle?>>()
        // An anonymous NavController subclass. Its graph returns a new empty graph on each read
        // and ignores writes, popBackStack reports that nothing was popped, and navigate only
        // records the destination and its arguments.
        manager.navigator.navControllerLiveData.value = object : NavController(app) {
            override var graph: NavGraph
                get() = NavGraph(NavGraphNavigator(NavigatorProvider()))
                set(value) {}
            override fun popBackStack(destinationId: Int, inclusive: Boolean) = false
            override fun navigate(resId: Int, args: Bundle?) { opened.add(Pair(resId, args)) }
        }
        manager.handleDeeplink("${app.getString(R.string.deep_link_scheme)}://podcasts/my-show")
        // Idling the main looper runs anything handleDeeplink posted there before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one navigation was recorded.
        assertEquals(R.id.action_overviewFragment_to_podcast_page_navigation, opened.single().first)
        // The slug passed to the podcast page is the path segment after "podcasts".
        assertEquals("my-show", opened.single().second?.getString("slug"))
    }
}
