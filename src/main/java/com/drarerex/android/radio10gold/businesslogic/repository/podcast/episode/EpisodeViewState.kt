/*
 * The states the episode page renders: loading, a loaded clip, a failed load, an unsupported
 * collection, and play button updates.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode

import com.drarerex.android.repositories.models.AppXException
import com.drarerex.android.repositories.models.collection_items.ClipModel

/**
 * States of the episode page.
 */
sealed class EpisodeViewState {
    object LoadingState : EpisodeViewState()
    /**
     * CollectionMapper builds this when the loaded item is a ClipModel.
     */
    data class EpisodeLoadedState(val clip: ClipModel) : EpisodeViewState()
    data class PlayButtonStateChanged(val state: PlayButtonState) : EpisodeViewState()
    /**
     * The loaded collection is not an episode.
     */
    object UnsupportedState : EpisodeViewState()
    object ProgressState : EpisodeViewState()
    /**
     * CollectionResultMapper builds this for any failed load.
     */
    data class EpisodeErrorState(val error: AppXException) : EpisodeViewState()
    object NoButtonUpdate : EpisodeViewState()
}
