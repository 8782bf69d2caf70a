/*
 * Helpers for the tabbed navigation. One finds a tab's NavHostFragment by tag, or creates and adds
 * it. The other persists the last used menu item.
 */
package com.drarerex.android.radio10gold.utils.extensions

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.drarerex.android.radio10gold.helper.PreferencesHolder
import com.drarerex.android.radio538.R

internal fun getOrCreateNavHost(fragmentManager: FragmentManager, tag: String, graphId: Int, slug: String, type: String?): NavHostFragment {
    var navHostFragment: NavHostFragment? = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
    if (navHostFragment == null) {
        val mArgs = Bundle()
        mArgs.putString("slug", slug)
        mArgs.putString("typeName", type)
        // The slug and typeName arguments are set only on creation, so an existing host keeps the
        // ones it was created with.
        navHostFragment = NavHostFragment.create(graphId, mArgs)
        // commitNow adds the fragment synchronously, so a findFragmentByTag with this tag right
        // after returns the new host.
        fragmentManager.beginTransaction()
            .add(R.id.navHostContainer, navHostFragment, tag)
            .commitNow()
    }
    return navHostFragment
}

internal fun saveLastUsedItem(itemId: String, menuHelper: PreferencesHolder) {
    // apply writes asynchronously and replaces any earlier value under the same key.
    menuHelper.preferences
            .edit()
            .putString("last_used_item_menu", itemId)
            .apply()
}
