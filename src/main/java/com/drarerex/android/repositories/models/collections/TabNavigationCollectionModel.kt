/*
 * Holds a tab navigation collection's slug, title and navigation entries, and can be built
 * directly from a TabNavigationQuery.AsNavigationCollection result.
 */
package com.drarerex.android.repositories.models.collections

import androidx.annotation.Keep
import com.drarerex.android.repositories.models.collections_item.NavigationModel
import unnamed.TabNavigationQuery

@Keep
data class TabNavigationCollectionModel(
    var slug: String,
    var title: String,
    var navigations: List<NavigationModel>
) {
    constructor(
        model: TabNavigationQuery.AsNavigationCollection
    ) : this(
        model.slug,
        model.title,
        model.navigations?.navigations?.filterNotNull()?.map { NavigationModel(it) }
            ?: listOf<NavigationModel>()
    )
}
