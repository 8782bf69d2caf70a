/*
 * Tapping the selected tab again returns its navigation to the tab's start screen. The menu item
 * id is looked up in graphIdToTagMap to find the tag of that tab's NavHostFragment. The fragment's
 * own controller is then popped back to its graph's start destination.
 */
package com.drarerex.android.radio10gold.utils.extensions

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView

/**
 * Tapping the selected tab again returns its navigation to the tab's start screen.
 */
class TabReselectedListener(
    private val graphIdToTagMap: SparseArray<String>,
    private val fragmentManager: FragmentManager
) : NavigationBarView.OnItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        val navHostFragment =
            fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment? ?: return
        val navController = navHostFragment.navController
        // Passing false keeps the start destination itself and removes only the screens above it.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}
