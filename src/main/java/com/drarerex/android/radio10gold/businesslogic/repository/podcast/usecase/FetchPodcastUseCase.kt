/*
 * Loads a podcast by slug on an IO thread, stores it in the shared PodcastCache under that slug,
 * and delivers states on the main thread, starting with a loading state.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PodcastCache
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import com.drarerex.android.repositories.ObservableFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Loads the podcast with its episodes by slug and keeps it in the cache that the episode page reads.
 */
class FetchPodcastUseCase(
    private val repository: ObservableFactory,
    private val podcastCache: PodcastCache
) : UseCase<String, PodcastState> {
    override fun execute(params: String): Observable<PodcastState> {
        return repository.slugObservable(params)
            .map<PodcastState> { podcast ->
                podcastCache.podcasts[params] = podcast
                PodcastState.LoadedState(podcast)
            }
            .startWithItem(PodcastState.LoadingState)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
