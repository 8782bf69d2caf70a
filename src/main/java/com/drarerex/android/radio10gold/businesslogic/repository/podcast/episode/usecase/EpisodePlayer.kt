package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase

import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.drarerex.android.repositories.models.collection_items.SortType
import com.drarerex.android.repositories.models.collections.ClipCollectionModel
import com.drarerex.android.repositories.models.collections.CollectionType

class EpisodePlayer(
    private val appXPlayerManager: AppXPlayerManager
) {
    val playerManager: AppXPlayerManager get() = appXPlayerManager

    /**
     * position goes straight to playItem as an index into the collection set here, which holds the
     * episodes reversed unless the podcast is SERIAL. EpisodePlayerLauncher instead takes the index in
     * podcast.episodes.
     */
    fun playEpisode(episode: ClipModel, podcast: PodcastModel, position: Int) {
        val clips = podcast.episodes
        // SERIAL plays the episodes in list order. Every other sort type plays them reversed, the
        // order that the callers' mirrored position counts in.
        val arrayListOfClips = when (podcast.sortType) {
            SortType.SERIAL -> clips
            else -> clips.reversed()
        }
        val collection = ClipCollectionModel(episode.parentTitle, podcast.slug, CollectionType.PODCASTCOLLECTION, arrayListOfClips, false)
        val playoutPayload = PlaybackRequest(collection, playoutTitle = episode.title)
        appXPlayerManager.setCurrentPlayout(playoutPayload)
        // The playout is set before playItem, so position refers to the collection that was just
        // set.
        appXPlayerManager.playItem(position)
        appXPlayerManager.play()
    }
}
