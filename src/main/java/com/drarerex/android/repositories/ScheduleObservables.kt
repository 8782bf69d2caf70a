package com.drarerex.android.repositories

import com.drarerex.android.repositories.models.collections.CollectionModel
import io.reactivex.rxjava3.core.Observable
import unnamed.CollectionQuery

class ScheduleObservables {
    /**
     * date and isWebRequest may be null; the collection query selects by slug alone.
     */
    fun createObservable(slug: String, date: String?, isWebRequest: Boolean?): Observable<CollectionModel> {
        return ApiConfig.apolloClient.observe(CollectionQuery(slug)) { CollectionCallback(it) }
    }
}
