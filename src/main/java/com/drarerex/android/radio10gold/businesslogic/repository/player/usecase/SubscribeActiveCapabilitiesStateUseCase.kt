/*
 * Wraps each capabilities value the player manager emits in a PlayerEvent; togglePlayback reads
 * the same stream to choose between stop and pause for live content.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerEvent
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import io.reactivex.rxjava3.core.Observable

/**
 * What the active item and device allow (seek, skip, next...).
 */
class SubscribeActiveCapabilitiesStateUseCase(private val appXPlayerManager: AppXPlayerManager) : UseCase<Any, PlayerEvent> {
    /**
     * Each capabilities emission yields one event, with no threading change here.
     */
    override fun execute(params: Any): Observable<PlayerEvent> =
        appXPlayerManager.playerCapabilities.map { PlayerEvent.CapabilitiesChange(it) }
}
