/*
 * Forwards results of the section playout subscription started by
 * OverviewFragment.subscribeToSection. Only a successful PlayoutModelReceived updates the view
 * model's state. Failures and other payloads are ignored, so nothing is shown for them.
 */
package com.drarerex.android.radio10gold.view.overview

import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCaseResult

class OverviewSubscriptionResultHandler(private val fragment :OverviewViewModel) :
    Function1<UseCaseResult, Unit> {
    override fun invoke(response: UseCaseResult) {
        if (response.status == UseCaseResult.Status.SUCCESS) {
            val responseData = response.data
            if (responseData is OverviewState.PlayoutModelReceived) {
                fragment.updateState(responseData)
            }
        }
    }

}
