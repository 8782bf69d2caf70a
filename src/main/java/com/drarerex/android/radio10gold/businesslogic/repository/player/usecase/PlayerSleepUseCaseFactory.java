package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase;

import dagger.internal.Factory;

/**
 * Builds a new PlayerSleepUseCase on every get; it needs no input, so one shared instance serves.
 */
public final class PlayerSleepUseCaseFactory implements Factory<PlayerSleepUseCase> {
    @Override
    public PlayerSleepUseCase get() {
        return new PlayerSleepUseCase();
    }

    public static final class InstanceHolder {
        public static final PlayerSleepUseCaseFactory INSTANCE = new PlayerSleepUseCaseFactory();
    }
}
