package com.drarerex.android.radio10gold.businesslogic.v2.deeplink

import io.reactivex.rxjava3.functions.Action

class DeeplinkAction(val owner: DeeplinkManager, val autoPlay: Boolean) :
        Action {

    override fun run() {
        // Without autoPlay, the pending deeplink state is left in place.
        if (autoPlay) {
            // if autoplay is requested, clear the deeplink state
            owner.clear()
        }
    }
}
