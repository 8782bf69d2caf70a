package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerEvent
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Plays the item that the user selects (a swipe in the player's pager). The index is acted on only
 * while the use case is subscribed, and only when it differs from the player's active index.
 */
class ChangeActiveIndexUseCase(private val appXPlayerManager: AppXPlayerManager) : UseCase<Any, PlayerEvent> {
    private val indexChanges = PublishSubject.create<Int>()

    fun postIndexChange(index: Int) = indexChanges.onNext(index)

    override fun execute(params: Any): Observable<PlayerEvent> =
        indexChanges
            .filter { it != appXPlayerManager.activeIndex().value }
            .doOnNext { appXPlayerManager.playItem(it) }
            .map { PlayerEvent.ActiveIndexChange(it) }
}
