/*
 * Turns a fixed switchId into one of four objects, building each from a single get on the shared
 * upstream provider; every call returns a new instance, with no caching here.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase;

import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActiveAppXConnectProgressStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.SubscribeActivePlayoutStateUseCase;
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager;
import com.drarerex.android.radio10gold.tracking.AppAnalytics;
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics;
import com.drarerex.android.repositories.OverviewRepository;

import javax.inject.Provider;

// Switching provider: builds the binding selected by switchId from the single upstream provider.
public final class OverviewAnalyticsProvider implements dagger.internal.Factory {
    /**
     * Values 0, 1 and 2 have their own cases; every other int, such as 7 or -1, yields
     * AppXPlayerAnalytics.
     */
    public final int switchId;
    public final Provider factory;

    public OverviewAnalyticsProvider(Provider factory, int switchId) {
        this.switchId = switchId;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider factory = this.factory;
        // The upstream must supply OverviewRepository for 0, AppXPlayerManager for 1 and 2, and
        // AppAnalytics otherwise; any other type fails with ClassCastException at the cast.
        switch (switchId) {
            case 0:
                return new OverviewBySlugUseCase((OverviewRepository) factory.get());
            case 1:
                return new SubscribeActiveAppXConnectProgressStateUseCase((AppXPlayerManager) factory.get());
            case 2:
                return new SubscribeActivePlayoutStateUseCase((AppXPlayerManager) factory.get());
            default:
                return new AppXPlayerAnalytics((AppAnalytics) factory.get());
        }
    }
}
