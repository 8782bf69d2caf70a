/*
 * Starts playback of one podcast episode. It builds a podcast collection from the episodes in
 * reverse order, sets it as the current playout titled after the episode, then asks the player to
 * move to the chosen item.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase

import android.content.Context
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.drarerex.android.repositories.models.collections.ClipCollectionModel
import com.drarerex.android.repositories.models.collections.CollectionType

class EpisodePlayerLauncher(
    private val appxPlayerManager: AppXPlayerManager,
    private val navigationUtils: NavigationHelper,
    private val context: Context?
) {
    /**
     * position is an index into podcast.episodes, so with 5 episodes position 0 maps to item 4 of
     * the reversed collection. Only setCurrentPlayout and playItem are called here, not play().
     */
    fun playFromIndex(episode: ClipModel, podcast: PodcastModel, position: Int) {
        val clips = podcast.episodes
        val collection = ClipCollectionModel(episode.parentTitle, podcast.slug, CollectionType.PODCASTCOLLECTION, clips.reversed(), false)
        val payload = PlaybackRequest(collection, playoutTitle = episode.title)
        appxPlayerManager.setCurrentPlayout(payload)
        // position is counted in the list as given; the collection holds it reversed
        appxPlayerManager.playItem(clips.size - position - 1)
    }
}
