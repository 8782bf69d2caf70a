/*
 * Reacts to each fragment back stack change in two steps. While the first tab is not flagged as
 * shown, it reselects the given bottom navigation item once no back stack entry carries the
 * overview tag. It then sends the selected NavController to its graph's start destination if that
 * controller has no current destination. The flag and the LiveData are held by reference, so
 * values set elsewhere are read here on every change.
 */
package com.drarerex.android.radio10gold.utils.extensions

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref

class BackStackNavigationListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val overviewTag: String,
    private val bottomNavigationView: BottomNavigationView,
    private val selectedItemId: Int,
    private val selectedNavController: MutableLiveData<NavController>
) :
    FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (!isOnFirstFragment.element) {
            // Select the first tab again once its entry is no longer on the back stack
            var isOnBackStack = false
            // This is a linear scan over all entries. An empty back stack leaves isOnBackStack
            // false, so the item is reselected.
            for (index in 0 until fragmentManager.backStackEntryCount) {
                if (fragmentManager.getBackStackEntryAt(index).name == overviewTag) {
                    isOnBackStack = true
                    break
                }
            }

            if (!isOnBackStack) {
                bottomNavigationView.selectedItemId = selectedItemId
            }
        }
        // This runs whether or not the first tab is flagged. A null LiveData value skips it.
        selectedNavController.value?.let { navController ->
            if (navController.currentDestination == null) {
                // Go back to the start destination when no destination is shown
                navController.navigate(navController.graph.startDestinationId, null)
            }
        }
    }
}
