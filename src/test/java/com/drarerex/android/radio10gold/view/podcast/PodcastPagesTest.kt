/*
 * Opens the podcast page from the overview tab graph with slug tech-talk and checks its header,
 * its episode rows and its play button. It then opens an episode's page and checks the date,
 * remaining time, rendered description, link and back button. LocalContent supplies the data and
 * FakeDevice records what the player sends, both set up before the host is built. Navigation from
 * the pages is checked through host.nav's current destination. Because data and player state
 * arrive asynchronously, rows() and waitFor poll the main looper rather than relying on a single
 * idle.
 */
package com.drarerex.android.radio10gold.view.podcast

import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.AppXRemoteConfig
import com.drarerex.android.radio10gold.businesslogic.v2.player.FakeDevice
import com.drarerex.android.radio10gold.businesslogic.v2.player.LocalContent
import com.drarerex.android.radio10gold.view.podcast.episode.PodcastEpisodePageFragment
import com.drarerex.android.radio10gold.view.settings.ScreenHost
import com.drarerex.android.radio10gold.view.settings.find
import com.drarerex.android.radio538.R
import com.drarerex.android.radio10gold.view.settings.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The podcast page and an episode's page, opened through their navigation destinations as an
 * overview tab holds them, on the content server stand-in; what they play goes to a fake device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PodcastPagesTest {
    private lateinit var content: LocalContent
    private val device = FakeDevice()
    private lateinit var host: ScreenHost

    @Before
    fun setUp() {
        content = LocalContent()
        val component = AppXApp.applicationComponent
        component.playerProvider.get().initialize()
        component.appxConnectProvider.get().switchDevice(device)
        // Starts the tab graph at the podcast page navigation with the slug argument, so the first
        // screen is the tech-talk page.
        host = ScreenHost(R.navigation.overview_navigation_tab_2, R.id.podcast_page_navigation, Bundle().apply { putString("slug", "tech-talk") })
    }

    @After
    fun tearDown() {
        ScreenHost.closeAll()
        content.stop()
    }

    private fun string(id: Int) = host.activity.getString(id)

    /**
     * Waits until the list holds the episodes adapter with four laid-out rows, then returns them.
     * It is called afresh after each click so it reads the views the list shows at that moment.
     */
    private fun rows(): List<View> {
        val list = host.screen<PodcastPageFragment>().find<RecyclerView>(R.id.itemList)
        waitFor("the episodes") { list.adapter is PodcastEpisodesAdapter && list.childCount == 4 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun podcastPageShowsItsHeaderAndEpisodesAndPlaysFromItsButton() {
        val header = rows()[0]
        assertEquals("Tech Talk", header.text(R.id.itemTitle))
        assertEquals("Ada Example", header.text(R.id.author))
        assertEquals("Weekly talk about software.", header.text(R.id.itemDescription))
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.podcastCover)!!.visibility)
        // Rows 2 and 3 are the two episodes, in this order.
        assertEquals(listOf("Tech Talk 1: Stand-ins", "Tech Talk 2: Loopback"), rows().drop(2).map { it.text(R.id.tvEpisodeTitle) })

        // The started episode is continued, and the button then pauses it.
        assertEquals(string(R.string.continue_listening_podcast_page), header.text(R.id.btnPlay))
        // A tap plays tech-talk-1 on the device; the label changes later, hence the wait.
        header.findViewById<View>(R.id.btnPlay)!!.performClick()
        waitFor("the pause button") { rows()[0].text(R.id.btnPlay) == string(R.string.pause) }
        assertEquals("tech-talk-1", device.track?.id)
        // A second tap pauses, and the label returns to continue.
        rows()[0].findViewById<View>(R.id.btnPlay)!!.performClick()
        waitFor("the continue button") { rows()[0].text(R.id.btnPlay) == string(R.string.continue_listening_podcast_page) }
        assertEquals("pause", device.commands.last())

        // An episode's row opens its page, where it is played.
        rows()[3].performClick()
        // Navigation is posted, so the nav controller shows the episode page only after idling.
        host.idle()
        assertEquals(R.id.podcastEpisodePageFragment, host.nav.currentDestination?.id)
    }

    @Test
    fun episodePageShowsTheEpisodeFollowsItsLinkPlaysAndGoesBack() {
        // Sets the shared remote config's private appConfig by reflection, with
        // kijkEpisodeCastEnabled on, before the page opens; the watch button is then expected to
        // be visible.
        AppXRemoteConfig::class.java.getDeclaredField("appConfig").apply { isAccessible = true }
            .set(AppXApp.appXRemoteConfig, AppXRemoteConfig.AppConfig(kijkEpisodeCastEnabled = true))
        // Row 2 is the first episode.
        rows()[2].performClick()
        host.idle()
        fun page() = host.screen<PodcastEpisodePageFragment>()
        fun text(id: Int) = page().find<TextView>(id).text.toString()
        waitFor("the episode") { text(R.id.tvEpisodeTitle) == "Tech Talk 1: Stand-ins" }
        assertEquals("01 Dec 2026", text(R.id.tvEpisodePublishDate))
        assertEquals("Nog 20 min en 0 sec", text(R.id.progressRemainingTime))
        assertEquals(View.VISIBLE, page().find<View>(R.id.btnWatchEpisode).visibility)

        // The markdown is rendered, and its link opens in the web view.
        val description = page().find<TextView>(R.id.tvEpisodeDescription)
        assertEquals("Tech Talk 1: Stand-ins in full. Show notes", description.text.toString())
        // Exactly one ClickSelfSpan must lie in the description; single() fails on none or on
        // several.
        val link = (description.text as Spanned).let { it.getSpans(0, it.length, PodcastEpisodePageFragment.ClickSelfSpan::class.java).single() }
        // Clicking the span directly navigates to the web view destination, with the link's URL as
        // its argument.
        link.onClick(description)
        host.idle()
        assertEquals(R.id.appxWebViewFragment, host.nav.currentDestination?.id)
        assertEquals("https://notes.invalid/tech-talk-1", host.nav.currentBackStackEntry?.arguments?.getString("WebViewActivityDestinationURL"))
        // A device that connects meanwhile reaches no listener of the page's destroyed view.
        device.connect()
        // Going back builds the episode page's view again, so the button is read only after
        // waiting for it.
        host.nav.navigateUp()
        host.idle()

        waitFor("the continue button") { text(R.id.btnPlay) == string(R.string.continue_listening_podcast_page) }
        page().find<View>(R.id.btnPlay).performClick()
        waitFor("the pause button") { text(R.id.btnPlay) == string(R.string.pause) }
        assertEquals("tech-talk-1", device.track?.id)
        page().find<View>(R.id.btnPlay).performClick()
        waitFor("the continue button") { text(R.id.btnPlay) == string(R.string.continue_listening_podcast_page) }

        // The page's own back button leads to the podcast page destination.
        page().find<View>(R.id.backButton).performClick()
        host.idle()
        assertEquals(R.id.podcastPageFragment, host.nav.currentDestination?.id)
    }
}
