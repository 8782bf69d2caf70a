/*
 * Dispose hook that logs, with the slug given at construction, when a playout subscription is
 * disposed.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.player

import io.reactivex.rxjava3.functions.Action

class PlayoutSubscriptionDisposer(val owner: AppXPlayerManagerImpl, val slug: String) : Action {

    override fun run() {
        owner.log("subscribeToPlayoutChanges() | Disposed the playout subscription observable for: ${slug}")
    }

}
