/*
 * Runs once a NavController is available. It publishes the controller through the activity's
 * LiveData and finds the menu item whose id equals the graph id. The navigation model at that same
 * position then sets the burger-menu title and the screen-title state. Menu items and
 * navigationModels must share one order, since a single index serves both lists. After the first
 * launch it also records the selected item for analytics and emits a root screen-view event.
 */
package com.drarerex.android.radio10gold

import android.view.Menu
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.ScreenType
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio10gold.tracking.group.NavigationAnalytics
import com.drarerex.android.radio10gold.utils.extensions.setFormattedDescription
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collections_item.NavigationModel

internal class NavigationSetup (
    private val activity: MainActivity,
    private val menu: Menu,
    private val navigationModels: List<NavigationModel>,
): (NavController) -> Unit {
    override fun invoke(navController: NavController) {

        // A fresh LiveData replaces any earlier one, so observers of the previous instance do not
        // receive this controller.
        activity.navigationUtils.navControllerLiveData =
            MutableLiveData<NavController>().apply { value = navController }

        // The index is -1 when no item matches, and then nothing below runs.
        val navIndex = menu.children.indexOfFirst {
            it.itemId == navController.graph.id
        }

        if (navIndex != -1) {
            // navigationModels is read by menu position, so it needs an entry for each menu item
            // up to navIndex.
            val it = navigationModels[navIndex]
            val options = it.options
            // Models whose options include show-greeting display the greeting. All others display
            // their reference title, which may be null. The same text also fills the content
            // description.
            if (options != null && options.contains("show-greeting")) {
                activity.viewBinding.tvBurgerMenuTitle.text = activity.getGreetingTitle()
                activity.viewBinding.tvBurgerMenuTitle.setFormattedDescription(R.string.tvGreetingsMessage, activity.getGreetingTitle())
            } else {
                val title = it.reference?.title
                activity.viewBinding.tvBurgerMenuTitle.text = title
                activity.viewBinding.tvBurgerMenuTitle.setFormattedDescription(R.string.tvGreetingsMessage, title)
            }

            activity.lifecycleAnalytics.appAnalytics.setState(DataStateKey.SCREEN_TITLE, navigationModels[navIndex].title)
            activity.navigationReady = true
            activity.screenTitle = navigationModels[navIndex].reference?.title
            // Analytics and the screen-view event fire only when this is not the first launch.
            if (!activity.isFirstLaunch) {
                val menuItem = menu.children.toList().getOrNull(navIndex)
                if (menuItem != null)
                    activity.navigationAnalytics.apply {
                        // The tracked label is the menu item's own title, lowercased; for example
                        // "Home" becomes "home".
                        val title = menuItem.title.toString().lowercase()
                        this.appAnalytics.setState(DataStateKey.NAVIGATION_ITEM, title)
                        this.appAnalytics.putDataLayerItem(
                            DataLayerEntry(
                                key = DataLayerKey.PAGE_TITLE,
                                category = EventCategory.ALL,
                                value = title
                            )
                        )
                        trackEvent(NavigationAnalytics.NavigationAnalyticsEventTrigger.USER_CLICKED_ITEM_IN_NAVIGATION)
                    }
                // A null screen title is sent as an empty string.
                activity.navigationManager.screenViewEvents.onNext(
                    AnalyticsEvent.ScreenEvent(
                        screenTitle = activity.screenTitle ?: "",
                        screenType = ScreenType.ROOT
                    )
                )
            }
        }
    }

}
