package com.drarerex.android.repositories

import com.google.android.datatransport.runtime.scheduling.b
import io.reactivex.rxjava3.core.Observable

class ScheduleObservables {
    /**
     * date and isWebRequest may be null. Both are passed through as given.
     */
    fun createObservable(slug: String, date: String?, isWebRequest: Boolean?): Observable<*> {
        return Observable.create(b(date, slug, isWebRequest))
    }
}
