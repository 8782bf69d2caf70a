package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState
import com.drarerex.android.repositories.models.collection_items.ClipModel
import io.reactivex.rxjava3.functions.Function

/**
 * A loaded clip is the episode to show; anything else is not supported by the episode page.
 */
object CollectionMapper : Function<Any, EpisodeViewState> {
    override fun apply(item: Any): EpisodeViewState =
        if (item is ClipModel) EpisodeViewState.EpisodeLoadedState(item) else EpisodeViewState.UnsupportedState
}
