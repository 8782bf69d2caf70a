/*
 * Puts the podcast episodes adapter alone in a RecyclerView inside a bare activity, with one
 * header item and two episodes published 3 and 60 days before now. The adapter gets a play-button
 * listener and a collection listener that both record what they receive. The test taps the header
 * button and each card, then compares the recorded lists.
 */
package com.drarerex.android.radio10gold.view.podcast

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastPlayButtonState
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastHeaderItem
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.PromotionModel
import com.drarerex.android.repositories.models.collections.CollectionModel
import com.google.android.material.button.MaterialButton
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The 3000dp high screen keeps all four rows laid out at once, which the childCount and getChildAt
 * indexes below depend on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PodcastEpisodesAdapterTest {

    /**
     * Each playlistId and isLiked pair the listener receives, in order; the episode card taps
     * arrive here through onPlaylistChanged.
     */
    private val opened = mutableListOf<Pair<String?, Boolean>>()
    private val buttonStates = mutableListOf<PodcastPlayButtonState>()

    /**
     * Only onPlaylistChanged records anything. The other callbacks do nothing because this test
     * taps just the header button and the episode cards.
     */
    private val listener = object : CollectionItemListener {
        override fun onClipClicked(clip: ClipModel, number: Int) {}
        override fun onPlaylistChanged(playlistId: String?, isLiked: Boolean, newCount: Int?) { opened += playlistId to isLiked }
        override fun onItemPlayed(playableItemId: Int, playableItem: GenericModel, collectionId: String, collectionName: String) {}
        override fun onItemShared(playableItemId: Int, playableItem: GenericModel, collectionId: String, collectionName: String) {}
        override fun onCollectionItemClicked(index: Int, collection: PromotionModel, title: String) {}
        override fun onCollectionItemAction(collection: CollectionModel, action: String?, playableItemId: Int, playableItem: GenericModel?) {}
    }

    /**
     * Builds a 600-second episode whose id and slug are both the given slug. The publish date is
     * written in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' from the given time's own fields, with
     * the Z as a literal.
     */
    private fun episode(slug: String, published: DateTime) = ClipModel(
        id = slug, type = null, title = "Episode $slug", slug = slug, images = listOf(), media = listOf(),
        durationSeconds = 600, publishDate = published.toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
        progress = null, description = "About $slug", descriptionMarkdown = null, parentTitle = "Show",
        parentSlug = "show", parentConfigs = listOf(), parentUserPreference = null, externalEmbeds = null
    )

    /**
     * The header shows the podcast and its button's state, which its tap hands on; the newest
     * episode is marked new; tapping an episode's card opens its page.
     */
    @Test
    fun podcastPageListsHeaderAndEpisodes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The list's context is a themed wrapper, not the bare activity, so the header's material
        // button inflates under the app theme.
        val list = RecyclerView(ContextThemeWrapper(activity, R.style.AppTheme)).apply {
            layoutManager = LinearLayoutManager(context)
        }
        activity.setContentView(list)
        val header = PodcastHeaderItem("The show", "Host", "What it is about", listOf(), PodcastPlayButtonState.CONTINUE_LISTENING)
        // The newer one is expected to carry the new label and the older one not.
        val episodes = listOf(episode("new-one", DateTime.now().minusDays(3)), episode("old-one", DateTime.now().minusDays(60)))
        list.adapter = PodcastEpisodesAdapter(header, object : PlayButtonListener {
            override fun onPlayButtonChanged(state: PodcastPlayButtonState) { buttonStates += state }
        }, episodes, listener)
        // Lets the RecyclerView lay out its rows before they are read.
        ShadowLooper.idleMainLooper()

        val top = list.getChildAt(0)
        assertEquals("The show", top.findViewById<TextView>(R.id.itemTitle)!!.text)
        assertEquals("Host", top.findViewById<TextView>(R.id.author)!!.text)
        val play = top.findViewById<MaterialButton>(R.id.btnPlay)!!
        // The header's state CONTINUE_LISTENING picks the continue text, and a tap hands that same
        // state to the listener.
        assertEquals(activity.getString(R.string.continue_listening_podcast_page), play.text)
        play.performClick()
        assertEquals(listOf(PodcastPlayButtonState.CONTINUE_LISTENING), buttonStates)

        // Four rows in all, with the two episode cards as the last two.
        assertEquals(4, list.childCount)
        val newest = list.getChildAt(2)
        val oldest = list.getChildAt(3)
        assertEquals(View.VISIBLE, newest.findViewById<View>(R.id.tvNewLabel)!!.visibility)
        assertEquals(View.GONE, oldest.findViewById<View>(R.id.tvNewLabel)!!.visibility)

        // Each tap reports the episode's slug and a flag that is true for the newest and false for
        // the oldest.
        newest.performClick()
        oldest.performClick()
        assertEquals(listOf<Pair<String?, Boolean>>("new-one" to true, "old-one" to false), opened)
    }
}
