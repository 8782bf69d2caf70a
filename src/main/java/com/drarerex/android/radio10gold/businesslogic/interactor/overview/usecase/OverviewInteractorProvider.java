/*
 * Maps an integer switchId to one of six object constructions, each fed by a single call to the
 * shared upstream provider. The id is fixed at construction, so one instance always yields the
 * same kind of object. Every get call builds a fresh one, and nothing here caches the result.
 */
package com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase;

import android.content.SharedPreferences;

import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.ChangeActiveIndexUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActiveCapabilitiesStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeToActiveCollectionStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.usecase.DevOptionsUseCase;
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager;
import com.drarerex.android.radio10gold.view.NavigationManager;

import javax.inject.Provider;

// Switching provider: builds the binding selected by switchId from the single upstream provider.
public final class OverviewInteractorProvider implements dagger.internal.Factory {
    /**
     * Values 0 to 4 pick a listed case; any other value, negative ones included, falls to the
     * default.
     */
    public final int switchId;
    public final Provider factory;

    public OverviewInteractorProvider(Provider factory, int switchId) {
        this.switchId = switchId;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider factory = this.factory;
        // Each case casts factory.get() to the type its constructor takes, so the upstream must
        // match the chosen id, for example SharedPreferences for 1 or for any value above 4.
        switch (switchId) {
            case 0:
                return new NavigationUseCase((NavigationManager) factory.get());
            case 1:
                return new ProfileIdStore((SharedPreferences) factory.get());
            case 2:
                return new ChangeActiveIndexUseCase((AppXPlayerManager) factory.get());
            case 3:
                return new SubscribeActiveCapabilitiesStateUseCase((AppXPlayerManager) factory.get());
            case 4:
                return new SubscribeToActiveCollectionStateUseCase((AppXPlayerManager) factory.get());
            default:
                return new DevOptionsUseCase((SharedPreferences) factory.get());
        }
    }
}
