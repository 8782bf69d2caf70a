package com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase;

import android.content.SharedPreferences;

import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActiveAppXConnectStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActiveScheduleStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.usecase.DevOptionsPreferencesUseCase;
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager;
import com.drarerex.android.repositories.SecondaryOverviewRepository;

import javax.inject.Provider;

// Switching provider: builds the binding selected by switchId from the single upstream provider.
public final class OverviewSettingsProvider implements dagger.internal.Factory {
    public final int switchId;
    public final Provider factory;

    public OverviewSettingsProvider(Provider factory, int switchId) {
        this.switchId = switchId;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider factory = this.factory;
        // Case 0 expects a SecondaryOverviewRepository, cases 1 and 2 an AppXPlayerManager, and the
        // rest SharedPreferences. A mismatched upstream fails with ClassCastException at this
        // cast, not when it is wired.
        switch (switchId) {
            case 0:
                return new OverviewBySlugUseCaseTwo((SecondaryOverviewRepository) factory.get());
            case 1:
                return new SubscribeActiveAppXConnectStateUseCase((AppXPlayerManager) factory.get());
            case 2:
                return new SubscribeActiveScheduleStateUseCase((AppXPlayerManager) factory.get());
            // Any value other than 0, 1 or 2 selects this binding.
            default:
                return new DevOptionsPreferencesUseCase((SharedPreferences) factory.get());
        }
    }
}
