/*
 * Holds a NavigationHelper and has no behaviour of its own.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase

import com.drarerex.android.radio10gold.utils.NavigationHelper

class OverviewNavigator(
    val navigationUtils: NavigationHelper
) {
}
