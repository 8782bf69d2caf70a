package com.drarerex.android.radio10gold.view.podcast.episode

import android.view.View
import androidx.navigation.Navigation

/**
 * Managed control clicks to navigate back where necessary.
 * @param action: Determines type of control and action to execute.
 */
class NavigateBackClickListener(val action: Int) : View.OnClickListener {

    /**
     * The clicked view must be non-null, or the !! dereference throws.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> Navigation.findNavController(v!!).navigateUp()
            else -> Navigation.findNavController(v!!).navigateUp()
        }
    }
}
