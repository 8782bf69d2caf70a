/*
 * Click listener that makes the clicked view's NavController navigate up one step.
 */
package com.drarerex.android.radio10gold.view.podcast

import android.view.View

import androidx.navigation.Navigation

import com.drarerex.android.radio10gold.view.settings.SettingsFragment

class NavigationClickListener(private val destination: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both branches end in navigateUp, so 0 and any other destination navigate the same way.
        when (destination) {
            0 -> {
                PodcastPageFragment.DEFAULT_POSITION
                Navigation.findNavController(v).navigateUp()
            }
            else -> {
                SettingsFragment.DEFAULT_INDEX
                Navigation.findNavController(v).navigateUp()
            }
        }
    }
}
