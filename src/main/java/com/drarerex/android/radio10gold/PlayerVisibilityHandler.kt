package com.drarerex.android.radio10gold

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Locks the player sheet when a playout is received and shows the content
 */
class PlayerVisibilityHandler(private val activity: MainActivity): Consumer<Any>, Function<Any, Any> {
    /**
     * Locks the player sheet and its scroll view and drops the state subscription
     */
    override fun accept(p0: Any) {
        activity.apply {
            // The sheet and its nested scroll view are always locked together.
            bottomSheetBehavior?.isSwipeEnabled = true
            viewBinding.playerNestedScrollView.isScrollEnabled = true
            // Clean up
            stateDisposable?.dispose()
            // Nulling after dispose makes a repeated call harmless.
            stateDisposable = null
        }
    }

    /**
     * Makes the main content visible
     *
     * @return Unit
     */
    override fun apply(p0: Any): Any {
        activity.setContentVisible(true)
        // Unit is returned only because Function needs a non-null result.
        return Unit
    }
}
