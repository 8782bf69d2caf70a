/*
 * Declares three factory methods of the dependency graph: two tracking objects, ScreenTracker and
 * NavigationAnalytics, and a ConnectivityMonitor returned by createRepository.
 */
package com.drarerex.android.radio10gold.di

import com.drarerex.android.radio10gold.businesslogic.repository.ConnectivityMonitor
import com.drarerex.android.radio10gold.tracking.group.NavigationAnalytics
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker

/**
 * What the application component builds anew on each call.
 */
interface AppComponent {
    fun createGroupAnalytics(): ScreenTracker

    fun createNavigationAnalytics(): NavigationAnalytics

    fun createRepository(): ConnectivityMonitor
}
