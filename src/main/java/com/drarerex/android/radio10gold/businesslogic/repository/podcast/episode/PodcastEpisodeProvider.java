package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode;

import dagger.internal.Factory;

/**
 * Builds the podcast cache that the podcast and episode pages share.
 */
public final class PodcastEpisodeProvider implements Factory<PodcastCache> {
    @Override
    public PodcastCache get() {
        return new PodcastCache();
    }

    public static final class InstanceHolder {
        public static final PodcastEpisodeProvider INSTANCE = new PodcastEpisodeProvider();
    }
}
