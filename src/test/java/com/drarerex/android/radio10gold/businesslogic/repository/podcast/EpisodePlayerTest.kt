/*
 * Checks that EpisodePlayer and EpisodePlayerLauncher give the player manager a playout and an
 * index that resolve to the chosen episode. The manager is a RecordingPlayer proxy, so nothing
 * actually plays. playedSlug reads the single recorded setCurrentPlayout request and the single
 * recorded playItem index, then looks up the slug at that index in the request's collection.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast

import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.EpisodePlayer
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.EpisodePlayerLauncher
import com.drarerex.android.repositories.models.collection_items.SortType
import android.content.SharedPreferences
import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.view.NavigationManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EpisodePlayerTest {

    /**
     * A SharedPreferences proxy that answers every call with null, which is enough to construct
     * ProfileIdStore here. A proxied method with a primitive return type would throw on that null
     * instead.
     */
    private val noPreferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SharedPreferences::class.java)) { _, _, _ -> null } as SharedPreferences

    private fun RecordingPlayer.playedSlug(): String? {
        // args uses single, so this fails if setCurrentPlayout or playItem was recorded zero times
        // or more than once.
        val request = args("setCurrentPlayout")[0] as PlaybackRequest
        return request.collection.items!![args("playItem")[0] as Int].slug
    }

    /** The callers' positions (mirrored for non-serial podcasts) start the chosen episode. */
    @Test
    fun playsTheChosenEpisode() {
        val episodes = arrayOf(episode("1"), episode("2"), episode("3"), episode("4"))
        val episodic = podcast(SortType.EPISODIC, *episodes)

        val player = RecordingPlayer()
        // Episodic positions are mirrored. With 4 episodes, position 4 − 1 − 1 = 2 counted from
        // the end maps to index 3 − 2 = 1 from the start, which is episode "2".
        EpisodePlayer(player.manager).playEpisode(episodes[1], episodic, episodes.size - 1 - 1)
        assertEquals("2", player.playedSlug())
        assertTrue(player.calls.any { it.first == "play" })

        val serialPlayer = RecordingPlayer()
        // A serial podcast takes the position as given: index 1 is episode "2".
        EpisodePlayer(serialPlayer.manager).playEpisode(episodes[1], podcast(SortType.SERIAL, *episodes), 1)
        assertEquals("2", serialPlayer.playedSlug())

        val launched = RecordingPlayer()
        // The launcher gets a NavigationHelper built on the same recorded manager. Index 0 on the
        // episodic podcast must resolve to episode "1".
        EpisodePlayerLauncher(launched.manager, NavigationHelper(NavigationManager(), launched.manager, ProfileIdStore(noPreferences)), null).playFromIndex(episodes[0], episodic, 0)
        assertEquals("1", launched.playedSlug())
        // The playout title is the episode's own title ("Title 1" from the fixture), not the
        // podcast's title "Podcast".
        assertEquals("Title 1", (launched.args("setCurrentPlayout")[0] as PlaybackRequest).playoutTitle)
    }
}
