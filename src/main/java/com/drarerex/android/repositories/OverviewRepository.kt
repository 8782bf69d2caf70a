/*
 * Turns the root overview query into an Observable that runs it anew for each subscriber.
 */
package com.drarerex.android.repositories

import com.drarerex.android.repositories.models.collections.OverviewCollectionModel
import io.reactivex.rxjava3.core.Observable
import unnamed.RootScreenOverviewDataQuery

/**
 * An overview collection and its sections by slug.
 */
class OverviewRepository {
    /**
     * With cachePolicy false every call goes to the network.
     */
    fun overviewBySlug(slug: String, cachePolicy: Boolean): Observable<OverviewCollectionModel> =
        ApiConfig.apolloClient.observe(RootScreenOverviewDataQuery(slug), cachePolicy) { RootScreenQueryCallback(it) }
}
