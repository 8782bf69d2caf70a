package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerEvent
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import io.reactivex.rxjava3.core.Observable

/**
 * Hands the mini player's state (shown, hidden, empty after a stop) to the player screen.
 */
class EmptyMiniPlayerUseCase : UseCase<PlayerEvent, PlayerEvent> {
    override fun execute(params: PlayerEvent): Observable<PlayerEvent> = Observable.just(params)
}
