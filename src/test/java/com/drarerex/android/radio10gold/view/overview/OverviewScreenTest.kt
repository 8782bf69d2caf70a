package com.drarerex.android.radio10gold.view.overview

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloClient
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.MainActivity
import com.drarerex.android.radio10gold.view.settings.ScreenHost
import com.drarerex.android.radio10gold.view.settings.assertTextsApart
import com.drarerex.android.radio10gold.view.settings.find
import com.drarerex.android.radio10gold.view.ui.LoadingSectionsAdapter
import com.drarerex.android.radio10gold.view.adapters.overview.SectionsAdapter
import com.drarerex.android.radio10gold.view.adapters.playout.PlayoutAdapter
import com.drarerex.android.radio10gold.view.webview.AppxWebViewFragment
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.ApiConfig
import com.drarerex.android.repositories.models.collection_items.PlayoutModel
import com.drarerex.android.repositories.util.WebSocketSubscriptions
import com.drarerex.android.radio10gold.view.settings.waitFor
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.contentserver.ContentServer
import unnamed.SectionAdapter

/**
 * The overview tab as the app hosts it (tab 1's graph at its overview, with the tab's slug and type) in
 * MainActivity, on the content server's home page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h6000dp")
class OverviewScreenTest {

    private lateinit var server: ContentServer

    // Holds the content server's answers back until the loading skeleton has been seen.
    private val answers = CountDownLatch(1)

    @Before
    fun start() {
        server = ContentServer(homePage(), 0, 0, 200).start()
        // The app's workers set ApiConfig once at start, on IO threads: let them finish first, as MainActivity
        // then takes up its navigation events and opens the realtime socket at once.
        waitFor("the app's startup") { ApiConfig.initialized && AppXApp.startupManager.isStartupCompleted() }
        ApiConfig.apolloClient = ApolloClient.builder().serverUrl(server.graphqlEndpoint()).okHttpClient(
            OkHttpClient.Builder().addInterceptor { answers.await(10, TimeUnit.SECONDS); it.proceed(it.request()) }.build()
        ).build()
        ApiConfig.apolloClientPost = ApiConfig.apolloClient
        ApiConfig.awsEndpointString = server.realtimeEndpoint()
        WebSocketSubscriptions.webSocketClient?.closeBlocking()
        WebSocketSubscriptions.webSocketClient = null
        // MainActivity plays what is tapped once its player fragment's view is up.
        MainActivity.playerFragmentReady = true
    }

    @After
    fun stop() {
        ScreenHost.closeAll()
        MainActivity.playerFragmentReady = false
        WebSocketSubscriptions.webSocketClient?.closeBlocking()
        WebSocketSubscriptions.webSocketClient = null
        server.stop()
    }

    /** The home page with its stations and playouts live and its promotions also as articles; the first promotion links to a page. */
    private fun homePage(): Path {
        val data = Gson().fromJson(Files.readString(Path.of(ContentServer.DEFAULT_DATA)), JsonObject::class.java)
        fun named(kind: String, key: String, value: String) =
            data.getAsJsonArray(kind).map { it.asJsonObject }.first { it[key].asString == value }
        named("collections", "slug", "station-one-playouts").getAsJsonArray("options").add("liveUpdate")
        named("collections", "slug", "all-stations").getAsJsonArray("options").add("liveUpdate")
        val articles = named("sections", "id", "home-promotions").deepCopy().apply { addProperty("id", "home-articles") }
        articles.getAsJsonArray("config")[0].asJsonObject.getAsJsonArray("entries")[0].asJsonObject.addProperty("value", "list")
        data.getAsJsonArray("sections").add(articles)
        named("collections", "slug", "home").getAsJsonArray("sections").add("home-articles")
        named("promotions", "id", "promo-1").addProperty("uri", "https://127.0.0.1/win")
        return Files.createTempFile("home", ".json").also { Files.writeString(it, data.toString()); it.toFile().deleteOnExit() }
    }

    /** Tab 1 as MainActivity's tab setup opens it: the slug and type name of its navigation item's reference. */
    private fun overview() = ScreenHost(
        R.navigation.overview_navigation_tab_1, R.id.overviewFragment,
        Bundle().apply { putString("slug", "home"); putString("typeName", "OverviewCollection") },
        MainActivity::class.java
    )

    /** The list of each section on screen, once the sections are drawn. */
    private fun sections(host: ScreenHost): List<RecyclerView> {
        val list = host.screen<OverviewFragment>().find<RecyclerView>(R.id.overviewRecyclerView)
        waitFor("the sections") { list.adapter is SectionsAdapter && list.childCount == 7 }
        return (0 until 7).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<RecyclerView>(R.id.sectionCollection)!! }
    }

    private fun RecyclerView.tile(index: Int = 0): View = findViewHolderForAdapterPosition(index)!!.itemView

    @Test
    fun showsTheSkeletonThenEachSectionByItsPresentationAndTypeThenLiveUpdates() {
        val host = overview()
        val list = host.screen<OverviewFragment>().find<RecyclerView>(R.id.overviewRecyclerView)
        assertTrue(list.adapter is LoadingSectionsAdapter)
        answers.countDown()

        val sections = sections(host)
        val drawn = sections.map { section ->
            val shape = (section.layoutManager as? GridLayoutManager)?.let {
                if (it.orientation == RecyclerView.HORIZONTAL) "swimlane" else "grid of ${it.spanCount}"
            } ?: "list"
            val adapter = section.adapter!!
            val kind = if (adapter is SectionAdapter<*>) section.tile().let { section.getChildViewHolder(it)::class.simpleName }
            else adapter::class.simpleName
            "$kind ${adapter.itemCount} $shape"
        }
        assertEquals(
            listOf(
                "TileListAdapter 2 list",               // stations
                "VerticalShowAdapter 3 swimlane",       // shows, with a placeholder to fill the page
                "SquareTileAdapter 3 swimlane",         // clips, with a placeholder
                "SquareTileAdapter 2 grid of 3",        // podcasts
                "PromotionBannerViewHolder 1 swimlane", // promotions as a banner: the first only
                "PlayoutAdapter 4 list",                // playouts
                "ArticleViewHolder 4 list"              // promotions as articles
            ),
            drawn
        )

        // Playouts and stations are live: the station's next playout from the websocket heads the playout row
        // and becomes the station tile's current track.
        fun playouts() = (sections(host)[5].adapter as PlayoutAdapter).sectionItems.map { (it.item as PlayoutModel).id }
        fun onAir() = sections(host)[0].tile().findViewById<TextView>(R.id.listTileSubtitle)!!.text.toString()
        val before = playouts()
        val track = onAir()
        waitFor("a live playout") { playouts()[0] != before[0] && onAir() != track }
        assertEquals(before.size, playouts().size)
        // An item on air, which the app's subscription leaves out, adds no row: the track before it is not repeated.
        waitFor("the first track") { playouts()[0] == "p-one-1" }
        waitFor("the track after the item") { playouts().take(2) == listOf("p-one-4", "p-one-2") }
        assertEquals("p-one-1", playouts()[2])
    }

    @Test
    fun eachTextStandsApartAndPodcastTilesShowTheirArtAboveTheirTitle() {
        answers.countDown()
        val host = overview()
        val podcast = sections(host)[3].tile()
        // The sections with texts but the playouts, whose rows are the player's (playback_list_item)
        listOf(0, 1, 2, 3, 6).forEach { assertTextsApart(sections(host)[it].parent as View) }
        assertNotNull(podcast.findViewById<ImageView>(R.id.squareTileImage)!!.drawable)
        assertTrue(podcast.findViewById<View>(R.id.title)!!.top >= podcast.findViewById<View>(R.id.squareTile)!!.bottom)
    }

    @Test
    fun tappedTilesPlayTheStationOpenThePodcastAndThePromotionLink() {
        answers.countDown()
        val host = overview()
        val player = AppXApp.LOCATOR.applicationComponent.playerProvider.get()

        sections(host)[0].tile(1).performClick()
        host.idle()
        assertEquals("all-stations", player.activeCollection().value?.collection?.slug)
        assertEquals("station-two", player.currentItem?.slug)

        sections(host)[3].tile().performClick()
        host.idle()
        assertEquals(R.id.podcastPageFragment, host.nav.currentDestination?.id)
        assertEquals("tech-talk", host.nav.currentBackStackEntry?.arguments?.getString("slug"))
        host.nav.popBackStack()
        host.idle()

        sections(host)[4].tile().performClick()
        host.idle()
        assertEquals(R.id.appxWebViewFragment, host.nav.currentDestination?.id)
        assertEquals("https://127.0.0.1/win",
            host.nav.currentBackStackEntry?.arguments?.getString(AppxWebViewFragment.WebViewActivityDestinationURL))
    }
}
