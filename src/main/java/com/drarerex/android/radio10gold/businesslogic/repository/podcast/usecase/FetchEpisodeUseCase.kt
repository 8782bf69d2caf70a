/*
 * Loads a podcast by slug and emits it as a loaded state, doing the work on an IO thread and
 * delivering it on the main thread.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import com.drarerex.android.repositories.ObservableFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Reads the podcast's episodes again, with the progress stored for each.
 */
class FetchEpisodeUseCase(private val repository: ObservableFactory) : UseCase<String, PodcastState> {
    /**
     * Unlike FetchPodcastUseCase, it emits no loading state first and leaves the podcast cache
     * unchanged; errors reach the subscriber as they are.
     */
    override fun execute(params: String): Observable<PodcastState> {
        return repository.slugObservable(params)
            .map<PodcastState> { PodcastState.LoadedState(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
