/*
 * Builds a podcast collection from the selected episodes, makes it the player's playout, then
 * jumps to the chosen episode and starts playback.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast.usecase

import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import com.drarerex.android.repositories.models.collections.ClipCollectionModel
import com.drarerex.android.repositories.models.collections.CollectionType
import io.reactivex.rxjava3.core.Observable

/**
 * Hands the selected podcast's episodes to the player and plays the chosen one.
 */
class PlayPodcastUseCase(private val appXPlayerManager: AppXPlayerManager) : UseCase<EpisodeSelection, Unit> {
    override fun execute(params: EpisodeSelection): Observable<Unit> {
        // fromCallable defers all of this until subscription, and each subscription runs it again.
        return Observable.fromCallable {
            val collection = ClipCollectionModel(params.clip.parentTitle, params.podcastSlug,
                CollectionType.PODCASTCOLLECTION, params.episodes, false)
            appXPlayerManager.setCurrentPlayout(PlaybackRequest(collection, params.clip.title))
            // Called after setCurrentPlayout, so the index refers to the new collection, which is
            // built from params.episodes.
            appXPlayerManager.playItem(params.index)
            appXPlayerManager.play()
        }
    }
}
