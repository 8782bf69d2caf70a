package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerEvent
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import io.reactivex.rxjava3.core.Observable

/**
 * Emits the played collection each time a new schedule (show on air) is set.
 */
class SubscribeActiveScheduleStateUseCase(private val appXPlayerManager: AppXPlayerManager) : UseCase<Any, PlayerEvent> {
    override fun execute(params: Any): Observable<PlayerEvent> =
        appXPlayerManager.activeScheduleUpdated.map { PlayerEvent.ActiveScheduleChange(appXPlayerManager.activeCollection().value) }
}
