/*
 * Builds one of two objects from a pair of upstream providers, chosen by the switchId fixed at
 * construction; each get call asks both providers once and returns a new instance.
 */
package com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase;

import android.app.Application;

import com.drarerex.android.radio10gold.tracking.AppAnalytics;
import com.drarerex.android.radio10gold.tracking.comscore.ComScoreConfig;
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker;
import com.drarerex.android.repositories.AwsSubscriptionFactory;

import javax.inject.Provider;

// Switching provider: builds the binding selected by switchId from two upstream providers.
public final class OverviewTrackingProvider implements dagger.internal.Factory {
    public final int switchId;
    public final Provider serviceProvider;
    public final Provider appProvider;

    public OverviewTrackingProvider(Provider serviceProvider, Provider appProvider, int switchId) {
        this.switchId = switchId;
        this.serviceProvider = serviceProvider;
        this.appProvider = appProvider;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider appProvider = this.appProvider;
        Provider serviceProvider = this.serviceProvider;
        // Both branches read serviceProvider before appProvider, since Java evaluates arguments
        // left to right. The providers must return AwsSubscriptionFactory and Application when
        // switchId is 0, and AppAnalytics and ComScoreConfig for any other value.
        switch (switchId) {
            case 0:
                return new OverviewScheduleSubscriptionUseCase((AwsSubscriptionFactory) serviceProvider.get(), (Application) appProvider.get());
            default:
                return new ScreenTracker((AppAnalytics) serviceProvider.get(), (ComScoreConfig) appProvider.get());
        }
    }
}
