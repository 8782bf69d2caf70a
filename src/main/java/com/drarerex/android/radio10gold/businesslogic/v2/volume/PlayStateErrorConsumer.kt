/*
 * Error handler for the play-state stream that only logs; shouldDispatch keeps its last value.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.volume

import io.reactivex.rxjava3.functions.Consumer

class PlayStateErrorConsumer(val owner: VolumeLevelChangedBroadcastReceiver) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        owner.log("setup() | There was an error with the play state change: $e")
    }

}
