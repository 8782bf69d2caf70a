/*
 * Subscription hook for the playout fetch that only writes a log line; the Disposable it receives
 * is ignored.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.player

import io.reactivex.rxjava3.functions.Consumer

class PlayoutSubscribeConsumer(val owner: AppXPlayerManagerImpl) : Consumer<io.reactivex.rxjava3.disposables.Disposable> {

    override fun accept(it: io.reactivex.rxjava3.disposables.Disposable) {
        owner.log("fetchPlayout() | Subscribed the playout fetch observable.")
    }

}
