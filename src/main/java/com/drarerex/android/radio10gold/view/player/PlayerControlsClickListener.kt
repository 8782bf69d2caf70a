/*
 * Click listener for player controls that picks its action from the id it is built with. Id 0
 * passes the clicked view to the fragment's connect handler, and every other id sends a
 * skip-forward control. It uses the same id value and the same connect path as
 * PlayerActionClickListener.
 */
package com.drarerex.android.radio10gold.view.player

import android.view.View
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerControls
import com.drarerex.android.radio10gold.view.ui.customviews.AppXConnectLayout

class PlayerControlsClickListener(
        private val fragment: PlayerFragment,
        private val actionId: Int
) : View.OnClickListener {

    companion object {

        @JvmStatic
        val MINI_CONTROL_ID = 0
    }

    override fun onClick(view: View?) {
        when (actionId) {
            MINI_CONTROL_ID -> {
                // The safe cast makes a null or other view type end the click with no effect.
                fragment.onConnectTapped(view as? AppXConnectLayout ?: return)
            }
            else -> {
                fragment.apply {
                    viewModel.apply {
                        playerInteractionUseCases.sendControl(AppXPlayerControls.SKIP_FORWARD)
                    }
                }
            }
        }
    }
}
