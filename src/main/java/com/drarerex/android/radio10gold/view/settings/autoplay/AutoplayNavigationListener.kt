/*
 * Pops the back stack of the navigation controller found from the clicked view, and every branch
 * does the same regardless of the action code.
 */
package com.drarerex.android.radio10gold.view.settings.autoplay

import android.view.View
import androidx.navigation.Navigation

// Back button of the autoplay (0), logs (1) and theme settings (other) screens
class AutoplayNavigationListener(private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action) {
            // AutoplaySettingsFragment.defaultId is 0, so this branch matches the autoplay screen.
            AutoplaySettingsFragment.defaultId -> {
                Navigation.findNavController(view).popBackStack()
            }

            1 -> {
                Navigation.findNavController(view).popBackStack()
            }


            else -> {
                Navigation.findNavController(view).popBackStack()
            }
        }
    }
}
