package com.drarerex.android.repositories

import com.drarerex.android.repositories.models.collections.TabNavigationCollectionModel
import io.reactivex.rxjava3.core.Observable
import unnamed.TabNavigationQuery

/**
 * The tab navigation of the app for a navigation collection slug.
 */
class NavigationRepository {
    fun getTabNavigationCollection(slug: String): Observable<TabNavigationCollectionModel> =
        ApiConfig.apolloClient.observe(TabNavigationQuery(slug)) { NavigationRepositoryCallback(it) }
}
