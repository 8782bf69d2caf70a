package com.drarerex.android.radio10gold

import com.drarerex.android.radio10gold.constants.TabNavigationMap
import io.reactivex.rxjava3.functions.Function

/**
 * Handles the BottomNavigationView selection from manual navigation movements (not UI)
 */
class BottomNavigationSelector(private val activity: MainActivity): Function<Any, Any> {
    override fun apply(p0: Any): Any {
        // Throws if the input is not an Int or the index has no tab; the first component is the
        // menu item id.
        TabNavigationMap.tabsByIndex[p0 as Int]!!.first.let { menuId ->
            activity.viewBinding.bottomNavigationView.selectedItemId = menuId
        }

        return Unit
    }
}
