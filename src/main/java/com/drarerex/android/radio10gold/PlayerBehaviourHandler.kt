package com.drarerex.android.radio10gold

import com.drarerex.android.radio10gold.view.player.PlayerBottomSheetBehaviour
import io.reactivex.rxjava3.functions.Function

/**
 * Applies a requested player sheet behaviour when the activity allows it
 */
class PlayerBehaviourHandler(private val activity: MainActivity): Function<Any, Any> {
    override fun apply(p0: Any): Any {
        activity.apply {
            // Throws ClassCastException if the input is not a PlayerBottomSheetBehaviour.
            p0 as PlayerBottomSheetBehaviour
            // Requests are dropped, not queued, while pendingFlag is false.
            if (pendingFlag) setSheetState(p0)
        }
        return Unit
    }
}
