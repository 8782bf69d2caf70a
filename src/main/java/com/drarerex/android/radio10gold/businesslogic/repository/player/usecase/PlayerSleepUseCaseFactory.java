package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase;

import dagger.internal.Factory;

/**
 * Builds a new EmptyMiniPlayerUseCase on every get; it needs no input, so one shared instance serves.
 */
public final class PlayerSleepUseCaseFactory implements Factory<EmptyMiniPlayerUseCase> {
    @Override
    public EmptyMiniPlayerUseCase get() {
        return new EmptyMiniPlayerUseCase();
    }

    public static final class InstanceHolder {
        public static final PlayerSleepUseCaseFactory INSTANCE = new PlayerSleepUseCaseFactory();
    }
}
