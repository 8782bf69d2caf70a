package com.drarerex.android.repositories

import com.drarerex.android.repositories.models.collections.OverviewCollectionModel
import io.reactivex.rxjava3.core.Observable
import unnamed.RootScreenPageDataQuery

/**
 * A page and its sections by slug, in the overview's model.
 */
class SecondaryOverviewRepository {
    fun overviewBySlug(slug: String, cachePolicy: Boolean): Observable<OverviewCollectionModel> =
        ApiConfig.apolloClient.observe(RootScreenPageDataQuery(slug), cachePolicy) { RootScreenAltCallback(it) }
}
