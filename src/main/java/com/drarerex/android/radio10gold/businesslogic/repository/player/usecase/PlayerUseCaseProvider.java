/*
 * Creates one of four player use cases, each wrapping the AppXPlayerManager that the upstream
 * provider returns. switchId, fixed at construction, picks the case, and each get builds a new
 * object.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase;

import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager;

import javax.inject.Provider;

// Switching provider: builds the player use case selected by switchId.
public final class PlayerUseCaseProvider implements dagger.internal.Factory {
    public final int switchId;
    public final Provider factory;

    public PlayerUseCaseProvider(Provider factory, int switchId) {
        this.switchId = switchId;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider factory = this.factory;
        // Every branch casts to AppXPlayerManager, so one upstream type serves all ids; ids
        // outside 0 to 2 give TimerUseCases.
        switch (switchId) {
            case 0:
                return new GetActiveItemUseCase((AppXPlayerManager) factory.get());
            case 1:
                return new SubscribeActiveAppXConnectDeviceConnectionStateUseCase((AppXPlayerManager) factory.get());
            case 2:
                return new SubscribeActiveIndexStateUseCase((AppXPlayerManager) factory.get());
            default:
                return new TimerUseCases((AppXPlayerManager) factory.get());
        }
    }
}
