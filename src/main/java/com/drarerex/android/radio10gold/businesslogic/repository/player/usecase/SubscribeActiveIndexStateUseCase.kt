/*
 * Wraps each active index the player manager emits in a PlayerEvent; ChangeActiveIndexUseCase
 * compares user swipes against the same index.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerEvent
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import io.reactivex.rxjava3.core.Observable

/**
 * The index of the active item within the played collection.
 */
class SubscribeActiveIndexStateUseCase(private val appXPlayerManager: AppXPlayerManager) : UseCase<Any, PlayerEvent> {
    /**
     * Indexes pass one to one, repeats included, with no threading change here.
     */
    override fun execute(params: Any): Observable<PlayerEvent> =
        appXPlayerManager.activeIndex().map { PlayerEvent.ActiveIndexChange(it) }
}
