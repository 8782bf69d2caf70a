/*
 * Used as a doOnSubscribe hook: logs at info level only when RepositoryFlags.debug is set, then
 * always calls WebSocketSubscriptions.connect.
 */
package com.drarerex.android.repositories

import android.util.Log
import com.drarerex.android.repositories.util.WebSocketSubscriptions
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal object SubscriptionLogConsumer : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        if (RepositoryFlags.debug) {
            Log.println(Log.INFO, "AppXRepository", "Subscribing to subject")
        }

        WebSocketSubscriptions.connect()
    }
}
