/*
 * Handles the podcast fetch result for the page. An error sets the error state and a loading
 * result is passed through. A loaded result stores the podcast on the view model and publishes it,
 * then starts the episode use case for the same slug with a PlayerStateCallback, whose result
 * updates the page state again.
 */
package com.drarerex.android.radio10gold.view.podcast

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCaseResult

class PodcastLoadCallback(val page: PodcastPageViewModel, val slug: String) : Function1<UseCaseResult, Unit> {
    override fun invoke(result: UseCaseResult) {
        // An error returns here. The episode fetch at the end starts only for a loaded result.
        if (result.status != UseCaseResult.Status.SUCCESS) {
            page.updateState(PodcastState.ErrorState)
            return
        }

        val data = result.data

        if (data is PodcastState.LoadingState) {
            page.updateState(PodcastState.LoadingState)
        }

        if (data is PodcastState.LoadedState) {
            val podcast = data.podcast
            page.currentPodcast = podcast
            page.updateState(PodcastState.LoadedState(podcast))
        }

        if (data !is PodcastState.LoadedState) return

        val callback = PlayerStateCallback(page)
        this.page.execute(page.episodeUseCase, slug, callback)
    }
}
