/*
 * Serves as a callback for use-case results. On SUCCESS it casts the data to EpisodeViewState and
 * passes it to viewModel.updateState. Any other status, and null data, change nothing.
 */
package com.drarerex.android.radio10gold.view.podcast.episode

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCaseResult

class EpisodeResultHandler(val viewModel: EpisodeViewModel) :
    (UseCaseResult) -> Unit {
    override fun invoke(result: UseCaseResult) {
        if (result.status == UseCaseResult.Status.SUCCESS) {
            val viewState = result.data as EpisodeViewState?
            viewState?.let {
                viewModel.updateState(it)
            }
        }
    }
}
