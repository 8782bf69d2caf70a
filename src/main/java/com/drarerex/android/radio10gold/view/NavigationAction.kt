package com.drarerex.android.radio10gold.view

/**
 * A navigation request posted on NavigationManager.navigateEvents.
 */
sealed class NavigationAction {
    object NavigateToSettings : NavigationAction()
}
