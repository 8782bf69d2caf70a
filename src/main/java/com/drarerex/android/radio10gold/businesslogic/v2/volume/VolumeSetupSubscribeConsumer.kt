/*
 * Subscription hook that logs when the volume receiver subscribes to play state; the given
 * Disposable is not used.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.volume

import io.reactivex.rxjava3.functions.Consumer

class VolumeSetupSubscribeConsumer(val owner: VolumeLevelChangedBroadcastReceiver) : Consumer<io.reactivex.rxjava3.disposables.Disposable> {

    override fun accept(it: io.reactivex.rxjava3.disposables.Disposable) {
        owner.log("setup() | Subscribed to play state changes.")
    }

}
