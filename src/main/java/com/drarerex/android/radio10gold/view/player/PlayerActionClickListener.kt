/*
 * Click listener whose action is chosen by the id it is built with. Id 0 hands the clicked connect
 * view to the fragment, and any other id toggles playback through the repository.
 */
package com.drarerex.android.radio10gold.view.player

import android.view.View
import com.drarerex.android.radio10gold.view.ui.customviews.AppXConnectLayout
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.togglePlayback

class PlayerActionClickListener(
        private val fragment: PlayerFragment,
        private val actionId: Int
) : View.OnClickListener {

    companion object {

        @JvmStatic
        val MINI_ACTION_ID = 0
    }

    override fun onClick(view: View?) {
        when (actionId) {
            MINI_ACTION_ID -> {
                // A null view, or one that is not an AppXConnectLayout, makes onClick return and
                // do nothing.
                fragment.onConnectTapped(view as? AppXConnectLayout ?: return)
            }
            else -> {
                fragment.viewModel.playerInteractionUseCases.repository.togglePlayback()
            }
        }
    }
}
