/*
 * View model for a podcast page that keeps the podcast loaded by PodcastLoadCallback and turns a
 * tapped episode into a play request. playEpisode orders the episode list for playback and finds
 * the tapped clip's position in that order. It then runs the play use case with this selection and
 * no result callback.
 */
package com.drarerex.android.radio10gold.view.podcast

import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.usecase.EpisodeSelection
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.usecase.FetchEpisodeUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.usecase.FetchPodcastUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.usecase.PlayPodcastUseCase
import com.drarerex.android.radio10gold.businesslogic.viewModel.BaseViewModel
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.drarerex.android.repositories.models.collection_items.SortType

class PodcastPageViewModel(val podcastUseCase: FetchPodcastUseCase, val playUseCase: PlayPodcastUseCase,
                           val navigator: NavigationHelper, val episodeUseCase: FetchEpisodeUseCase) : BaseViewModel<PodcastState>() {

    /**
     * Set by PodcastLoadCallback on a loaded result; while null, playEpisode does nothing.
     */
    var currentPodcast: PodcastModel? = null

    fun playEpisode(clip: ClipModel) {
        currentPodcast?.episodes?.let { episodes ->
            var indexInOriginalList = episodes.indexOfFirst { item -> item.slug == clip.slug }
            val reversedEpisodes: List<ClipModel>
            var selectIndex: Int

            if (currentPodcast?.sortType == SortType.SERIAL) {
                reversedEpisodes = episodes
                selectIndex = if (indexInOriginalList != -1) indexInOriginalList else 0
            }
            else {
                reversedEpisodes = episodes.reversed()
                // The list is reversed, so the index is mirrored: with 5 episodes and the clip at
                // 1, selectIndex is 5 - 1 - 1 = 3. A clip not found counts as index 0, which gives
                // the last position.
                selectIndex = episodes.size - (if (indexInOriginalList != -1) indexInOriginalList else 0) - 1
            }

            execute(playUseCase, EpisodeSelection(clip, reversedEpisodes, currentPodcast?.slug, selectIndex), null)
        }
    }

}
