package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import com.drarerex.android.repositories.ObservableFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class CollectionBySlugUseCase(
    private val repository: ObservableFactory
) : UseCase<String, EpisodeViewState> {
    /**
     * The slug is the only input. The stream emits the loaded episode, or the error, as an
     * EpisodeViewState.
     */
    override fun execute(slug: String): Observable<EpisodeViewState> {
        val collections = repository.episodeObservable(slug).map(CollectionMapper)
            .observeOn(AndroidSchedulers.mainThread())
        return collections.onErrorReturn(CollectionResultMapper)
    }
}
