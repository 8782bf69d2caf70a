/*
 * Receives a use-case result and forwards a non-null PodcastState from a successful result to the
 * page view model, while any other result leaves the page unchanged.
 */
package com.drarerex.android.radio10gold.view.podcast

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCaseResult

class PlayerStateCallback(val page: PodcastPageViewModel) : Function1<UseCaseResult, Unit> {
    override fun invoke(result: UseCaseResult) {
        if (result.status == UseCaseResult.Status.SUCCESS) {
            // The plain cast throws if non-null data is not a PodcastState.
            val data = result.data as PodcastState?

            if (data != null) {
                page.updateState(data)
            }

            /**
             * Here we don't trigger any error handling.
             */
        }
    }
}
