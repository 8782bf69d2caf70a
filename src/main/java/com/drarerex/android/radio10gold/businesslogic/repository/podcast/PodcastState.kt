/*
 * The podcast page's states: loading, failed, or loaded with the podcast.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast

import com.drarerex.android.repositories.models.collection_items.PodcastModel

/**
 * States of the podcast page.
 */
sealed class PodcastState {
    /**
     * FetchPodcastUseCase emits this first, before the load ends.
     */
    object LoadingState : PodcastState()
    object ErrorState : PodcastState()
    data class LoadedState(val podcast: PodcastModel) : PodcastState()
}
