/*
 * Play-state observer for the volume receiver: it turns each emitted state into the owner's
 * shouldDispatch flag and ignores the error half of the pair.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.volume

import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.appx_connect.model.AppXConnectError
import io.reactivex.rxjava3.functions.Consumer

class PlayStateConsumer(val owner: VolumeLevelChangedBroadcastReceiver) : Consumer<Pair<AppXConnectPlayState, AppXConnectError?>> {

    override fun accept(result: Pair<AppXConnectPlayState, AppXConnectError?>) {
        owner.log("setup() | New play state received: $result")
        val (state, _) = result
        // PLAYING and LOADING let volume changes through; every other state blocks them until the
        // next emission.
        owner.shouldDispatch = when (state) {
            AppXConnectPlayState.PLAYING, AppXConnectPlayState.LOADING -> true
            else -> false
        }
    }

}
