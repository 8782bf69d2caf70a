/*
 * Exposes the player's play state as play button updates for one clip. PlayButtonMapper maps each
 * state on the computation scheduler, flatMap merges the inner Observables, and results arrive on
 * the Android main thread.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import com.drarerex.android.repositories.models.collection_items.ClipModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * appXPlayerManager is public so PlayButtonMapper can read the current item from it.
 */
class PlayStateObservableUseCase(
    val appXPlayerManager: AppXPlayerManager
) : UseCase<ClipModel?, EpisodeViewState> {
    override fun execute(clip: ClipModel?): Observable<EpisodeViewState> {
        return appXPlayerManager.playState()
            .observeOn(Schedulers.computation())
            .flatMap(PlayButtonMapper<Any, Observable<EpisodeViewState>>(this, clip))
            .observeOn(AndroidSchedulers.mainThread())
    }
}
