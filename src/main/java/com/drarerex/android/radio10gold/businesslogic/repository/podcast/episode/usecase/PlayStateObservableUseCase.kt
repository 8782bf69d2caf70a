package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import com.drarerex.android.repositories.models.collection_items.ClipModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.o
import io.reactivex.rxjava3.schedulers.Schedulers

class PlayStateObservableUseCase(
    val appXPlayerManager: AppXPlayerManager
) : UseCase<ClipModel?> {
    /**
     * Each call builds a new mapper bound to this clip. The button state is always worked out for
     * the clip given here, compared against the current item.
     */
    override fun execute(clip: ClipModel?): Observable<EpisodeViewState?> {
        val playingPodcastObservable = appXPlayerManager.getPlayStateSubject()
            .g(Schedulers.b_3)
            .c(
                PlayButtonMapper<Any?, Any?>(this, clip)
                , Int.MAX_VALUE, io.reactivex.rxjava3.core.b.a
            )
            .g(AndroidSchedulers.mainThread())
        return o(playingPodcastObservable, PlayStateMapper)
    }
}
