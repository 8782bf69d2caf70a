/*
 * Click listener chosen by id. Id 0 records sleep timer analytics and then opens the sleep timer
 * sheet, and any other id sends a skip-backwards control. The sheet and the analytics helper both
 * belong to the fragment, so they must exist before a click arrives.
 */
package com.drarerex.android.radio10gold.view.player

import android.view.View
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerControls
import com.drarerex.android.radio10gold.tracking.group.SleepTimerAnalytics

class SleepTimerClickListener(
    private val fragment: PlayerFragment,
    private val actionId: Int
) : View.OnClickListener {

    companion object {

        @JvmStatic
        val CLICK_SLEEP_TIMER_ACTION = 0
    }

    override fun onClick(view: View?) {
        when (actionId) {
            CLICK_SLEEP_TIMER_ACTION -> {
                // trackDataTag runs before trackEvent, and both run before the sheet is shown.
                fragment.sleepTimerAnalytics.apply {
                    trackDataTag()
                    trackEvent(SleepTimerAnalytics.SleepTimerAnalyticsEventTrigger.SLEEP_TIMER_OPTION_CLICKED)
                }
                // Showing the sheet on the child fragment manager ties it to the player fragment,
                // and the tag is the name it is registered under there.
                fragment.sleepTimerActionSheet.show(fragment.childFragmentManager, "moreMenuSheet")
            }
            else -> {
                fragment.apply {
                    viewModel.apply {
                        // Sends the same control as PlayerViewModel.skipBackward.
                        playerInteractionUseCases.sendControl(AppXPlayerControls.SKIP_BACKWARDS)
                    }
                }
            }
        }
    }
}
