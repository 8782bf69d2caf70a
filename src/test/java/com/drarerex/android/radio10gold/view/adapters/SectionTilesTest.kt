/*
 * Loads the home overview from a local ContentServer through the app's Apollo clients. It checks
 * that the first tile of a station, a podcast and a promotion section each reports its tap to a
 * CollectionItemListener, and that the first row of a playout section shows the "now" text. Each
 * adapter is put in a RecyclerView inside a fresh activity, and the main looper is idled so the
 * first tile is laid out before it is clicked. The listener adds one line per tap to taps, and the
 * list is compared in order at the end.
 */
package com.drarerex.android.radio10gold.view.adapters

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloClient
import com.drarerex.android.radio10gold.view.adapters.list.TileListAdapter
import com.drarerex.android.radio10gold.view.adapters.overview.BannerPromotionTileFactory
import com.drarerex.android.radio10gold.view.adapters.playout.PlayoutAdapter
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.ApiConfig
import com.drarerex.android.repositories.OverviewRepository
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.PromotionModel
import com.drarerex.android.repositories.models.collection_items.SectionModel
import com.drarerex.android.repositories.models.collections.CollectionModel
import com.drarerex.android.repositories.models.collections.PlayoutCollectionModel
import com.drarerex.android.repositories.models.collections.PodcastCollectionModel
import com.drarerex.android.repositories.models.collections.PromotionCollectionModel
import com.drarerex.android.repositories.models.collections.StationCollectionModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.contentserver.ContentServer
import unnamed.SectionAdapter
import java.nio.file.Path
import java.util.concurrent.TimeUnit

/** The overview's section tiles, on the content server's home page, hand their taps to the overview. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SectionTilesTest {

    /**
     * One server serves the whole class: it starts before the first test and stops after the last.
     */
    companion object {
        private lateinit var server: ContentServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Serves ContentServer's default data set.
            server = ContentServer(Path.of(ContentServer.DEFAULT_DATA), 0, 0, 300).start()
            // ApiConfig's clients are static, so OverviewRepository below queries this server.
            ApiConfig.apolloClient = ApolloClient.builder().serverUrl(server.graphqlEndpoint()).build()
            // The POST client points at the same server.
            ApiConfig.apolloClientPost = ApiConfig.apolloClient
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Filled in tap order by the listener below; the test compares the whole list.
     */
    private val taps = mutableListOf<String>()

    private val overview = object : CollectionItemListener {
        // A podcast tile's tap arrives here; the collectionId recorded is checked against the
        // podcast item's slug.
        override fun onItemPlayed(playableItemId: Int, playableItem: GenericModel, collectionId: String, collectionName: String) {
            taps += "podcast page $collectionId"
        }
        override fun onCollectionItemAction(collection: CollectionModel, action: String?, playableItemId: Int, playableItem: GenericModel?) {
            // A station tile's tap arrives here with the item's index in its collection, so the
            // first tile records #0.
            taps += "play ${collection.slug} #$playableItemId ${playableItem?.slug}"
        }
        override fun onCollectionItemClicked(index: Int, collection: PromotionModel, title: String) {
            // A promotion tile's tap records the promotion's uri.
            taps += "promotion ${collection.uri}"
        }
        override fun onItemShared(playableItemId: Int, playableItem: GenericModel, collectionId: String, collectionName: String) {}
        override fun onPlaylistChanged(playlistId: String?, isLiked: Boolean, newCount: Int?) {}
        override fun onClipClicked(clip: ClipModel, number: Int) {}
    }

    /**
     * Wraps each item of the section's collection in a SectionItem with 6 as the second argument;
     * the !! fails the test if the section has no collection or items.
     */
    private fun items(section: SectionModel) = ArrayList(section.collection!!.items!!.map { SectionItem(it, 6) })

    /** Shows the adapter's first tile in a list on screen and returns it. */
    private fun firstTile(adapter: RecyclerView.Adapter<*>): View {
        // A new activity for each call, so each adapter is shown on its own screen.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The list's context carries AppTheme, so the tiles inflate with the app theme.
        val list = RecyclerView(ContextThemeWrapper(activity, R.style.AppTheme)).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // Runs the pending layout so that child 0 exists.
        ShadowLooper.idleMainLooper()
        return list.getChildAt(0)
    }

    @Test
    fun tilesOfEachSectionTypeHandTheirTapOn() {
        // Blocks for the first emission and fails after 10 s.
        val sections = OverviewRepository().overviewBySlug("home", cachePolicy = false)
            .timeout(10, TimeUnit.SECONDS).blockingFirst().sections
        // Takes the first section of each collection type; first fails the test if the home page
        // has none of that type.
        val stations = sections.first { it.collection is StationCollectionModel }
        val podcasts = sections.first { it.collection is PodcastCollectionModel }
        val promotions = sections.first { it.collection is PromotionCollectionModel }
        val playouts = sections.first { it.collection is PlayoutCollectionModel }

        val station = stations.collection!!.items!!.first()
        // The fourth argument is true for stations and false for podcasts, and the two taps reach
        // different callbacks.
        firstTile(TileListAdapter(stations.title, items(stations), stations.collection!!, true, overview, false)).performClick()
        val podcast = podcasts.collection!!.items!!.first()
        firstTile(TileListAdapter(podcasts.title, items(podcasts), podcasts.collection!!, false, overview, false)).performClick()
        val promotion = promotions.collection!!.items!!.first() as PromotionModel
        // Promotions go through SectionAdapter with BannerPromotionTileFactory instead of
        // TileListAdapter.
        firstTile(SectionAdapter(promotions.title, items(promotions), overview, null, BannerPromotionTileFactory)).performClick()

        assertEquals(
            listOf(
                "play ${stations.collection!!.slug} #0 ${station.slug}",
                "podcast page ${podcast.slug}",
                "promotion ${promotion.uri}"
            ),
            taps
        )
        // The first row of a playout section reads as playing now.
        val playout = firstTile(PlayoutAdapter(items(playouts)))
        val now = playout.findViewById<TextView>(R.id.playoutTrackBroadcastAiringTime)!!.text
        // Compared with the "now" string resource, read through the tile's own context.
        assertEquals(playout.context.getString(R.string.now), now)
    }
}
