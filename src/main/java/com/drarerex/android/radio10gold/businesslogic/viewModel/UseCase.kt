/*
 * Defines a use case as a call that turns params into an RxJava Observable of non-null results.
 */
package com.drarerex.android.radio10gold.businesslogic.viewModel

import io.reactivex.rxjava3.core.Observable

interface UseCase<Params, Type : Any> {
    fun execute(params: Params): Observable<Type>
}
