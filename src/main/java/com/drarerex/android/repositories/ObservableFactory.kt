package com.drarerex.android.repositories

import androidx.fragment.app.d
import io.reactivex.rxjava3.core.Observable

class ObservableFactory {
    /**
     * The Observable is untyped, so callers must cast what it emits.
     */
    fun slugObservable(slug: String): Observable<*> {
        return Observable.create(d(null, null, slug, true))
    }
}
