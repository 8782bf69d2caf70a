/*
 * Switches between bottom navigation tabs, each backed by a NavHostFragment found by its tag. A
 * selection maps the menu item id to a tag and pops the back stack down to, and including, the
 * first tag's entry. For any tab but the first, it then attaches that tab's host in one reordered
 * transaction that is added to the back stack. Afterwards it updates the shared selected tag, the
 * first-tab flag and the selected NavController. Every path saves the slug for the current tag as
 * the last used item.
 */
package com.drarerex.android.radio10gold.utils.extensions

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import com.drarerex.android.radio10gold.helper.PreferencesHolder
import com.drarerex.android.radio538.R
import kotlin.jvm.internal.Ref

class BottomNavItemSelectedListener(
    private val fragmentManager: FragmentManager,
    private val overviewSlugs: List<String>,
    private val selectedItemTag: Ref.ObjectRef<String?>,
    private val lastUsedItemMenuHelper: PreferencesHolder,
    private val graphIdToTagMap: SparseArray<String>,
    private val firstTag: String,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val selectedNavController: MutableLiveData<NavController>
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var selected = false
        // Once state is saved, committing a fragment transaction throws, so the selection is
        // refused and only the current item is persisted.
        if (fragmentManager.isStateSaved) {
            val index: String? = selectedItemTag.element
            // The tag string is parsed as a decimal index into overviewSlugs; for example, tag "2"
            // saves overviewSlugs[2]. A null tag throws NullPointerException, and a non-numeric
            // tag throws NumberFormatException.
            val itemId = overviewSlugs[index!!.toInt()]
            saveLastUsedItem(itemId, lastUsedItemMenuHelper)
            return selected
        }

        // SparseArray.get returns null for an item id that has no mapping, and assigning that null
        // to a non-null String throws.
        val newlySelectedItemTag: String = graphIdToTagMap.get(item.itemId)
        if (selectedItemTag.element != newlySelectedItemTag) {
            // The inclusive pop removes every transaction recorded under the first tag, so the
            // first tab is restored before any other tab is attached.
            fragmentManager.popBackStack(firstTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val selectedFragment: NavHostFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

            // Selecting the first tab commits nothing here, because the pop above already returned
            // to it.
            if (firstTag != newlySelectedItemTag) {
                val fragmentTransaction = fragmentManager.beginTransaction()
                        .setCustomAnimations(
                                R.anim.nav_default_enter_anim,
                                R.anim.nav_default_exit_anim,
                                R.anim.nav_default_pop_enter_anim,
                                R.anim.nav_default_pop_exit_anim
                        )
                        .attach(selectedFragment)
                        .setPrimaryNavigationFragment(selectedFragment)

                for (i in 0 until graphIdToTagMap.size()) {
                    val key: Int = graphIdToTagMap.keyAt(i)
                    val tag: String = graphIdToTagMap[key]
                    if (tag != newlySelectedItemTag) {
                        fragmentTransaction.detach(fragmentManager.findFragmentByTag(firstTag)!!)
                    }
                }

                // Recording the transaction under the first tag lets the next selection pop it,
                // and lets Back return to the first tab.
                fragmentTransaction.addToBackStack(firstTag)
                fragmentTransaction
                        .setReorderingAllowed(true)
                        .commit()
            }
            selectedItemTag.element = newlySelectedItemTag

            isOnFirstFragment.element = selectedItemTag.element == firstTag
            selectedNavController.value = selectedFragment.navController

            val index: String? = selectedItemTag.element
            val itemId = overviewSlugs[index!!.toInt()]
            saveLastUsedItem(itemId, lastUsedItemMenuHelper)
            selected = true
        } else {
            // Reselecting the current tab changes no fragments but still saves it, and returns
            // false.
            val index: String? = selectedItemTag.element
            val itemId = overviewSlugs[index!!.toInt()]
            saveLastUsedItem(itemId, lastUsedItemMenuHelper)
            selected = false
        }
        // True tells the bar to show the item as selected, and false leaves the previous selection
        // shown.
        return selected
    }
}
