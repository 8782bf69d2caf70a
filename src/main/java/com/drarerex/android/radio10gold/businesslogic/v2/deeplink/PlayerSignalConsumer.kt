package com.drarerex.android.radio10gold.businesslogic.v2.deeplink

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Emits the same deeplinkLoading signal that playStationDeeplink sends when its stream is
 * subscribed.
 */
class PlayerSignalConsumer(val manager: DeeplinkManager) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        manager.playerViewModel.deeplinkLoading.onNext(Unit)
    }
}
