package com.drarerex.android.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Runs the query on this client for each subscriber; the callback built for the subscriber's
 * emitter turns the response into models or an AppXException. Disposing cancels the call. With
 * cachePolicy the HTTP cache answers when the network fails.
 */
internal fun <D : Operation.Data, T : Any> ApolloClient.observe(
    query: Query<D, D, *>,
    cachePolicy: Boolean = false,
    callback: (ObservableEmitter<T>) -> ApolloCall.Callback<D>
): Observable<T> = Observable.create { emitter ->
    val call: ApolloQueryCall<D> = query(query)
        .httpCachePolicy(if (cachePolicy) HttpCachePolicy.NETWORK_FIRST else HttpCachePolicy.NETWORK_ONLY)
    emitter.setCancellable(call::cancel)
    call.enqueue(callback(emitter))
}
