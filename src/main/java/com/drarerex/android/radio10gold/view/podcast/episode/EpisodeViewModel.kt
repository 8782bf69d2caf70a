/*
 * Holds the use cases and podcast cache an episode page works with, plus the clip and podcast it
 * shows. viewModelRestored rebuilds the cache from saved JSON. It parses a slug-to-podcast map and
 * merges it into podcastProvider.podcasts, so a restored entry replaces a cached one with the same
 * slug and other cached entries stay.
 */
package com.drarerex.android.radio10gold.view.podcast.episode

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PodcastCache
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.EpisodePlaybackUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.PlayStateObservableUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.EpisodePlayer
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.CollectionBySlugUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.EpisodePlayerLauncher
import com.drarerex.android.radio10gold.businesslogic.viewModel.BaseViewModel
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class EpisodeViewModel(
    val episodeUseCase: CollectionBySlugUseCase,
    val playbackUseCase: EpisodePlayerLauncher,
    val shareUseCase: EpisodePlayer,
    val favouriteUseCase: EpisodePlaybackUseCase,
    val clipUseCase: PlayStateObservableUseCase,
    val podcastProvider : PodcastCache
) : BaseViewModel<EpisodeViewState>() {

    var clip: ClipModel? = null
    var podcast: PodcastModel? = null

    /** Puts back the podcasts the page kept in its saved state (JSON of slug to podcast). */
    fun viewModelRestored(json: String) {
        // The anonymous TypeToken subclass keeps the full generic type HashMap<String,
        // PodcastModel>, so Gson builds PodcastModel values rather than untyped maps.
        val type = object : TypeToken<HashMap<String, PodcastModel>>() {}.type
        // If the JSON is a literal null, fromJson returns null and the let block is skipped,
        // leaving the cache as it was.
        Gson().fromJson<HashMap<String, PodcastModel>>(json, type)?.let { podcastProvider.podcasts.putAll(it) }
    }
}
