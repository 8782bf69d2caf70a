/*
 * Maps each tab position from 0 to 4 to a pair holding the tab's view id and its navigation graph
 * resource, so any other position gets null from the map.
 */
package com.drarerex.android.radio10gold.constants

import com.drarerex.android.radio538.R

object TabNavigationMap {
	val tabsByIndex : Map<Int, Pair<Int, Int>> = mapOf(
		0 to Pair(R.id.overview_navigation_tab_1, R.navigation.overview_navigation_tab_1),
		1 to Pair(R.id.overview_navigation_tab_2, R.navigation.overview_navigation_tab_2),
		2 to Pair(R.id.overview_navigation_tab_3, R.navigation.overview_navigation_tab_3),
		3 to Pair(R.id.overview_navigation_tab_4, R.navigation.overview_navigation_tab_4),
		4 to Pair(R.id.overview_navigation_tab_5, R.navigation.overview_navigation_tab_5)
	)
}
