/*
 * Applies the activity's startup layout on every emission, ignoring the item and returning Unit.
 */
package com.drarerex.android.radio10gold

import io.reactivex.rxjava3.functions.Function

/**
 * Applies the startup layout
 */
class PlayerReadyHandler(private val activity: MainActivity): Function<Any, Any> {
    override fun apply(p0: Any): Any {
        activity.applyStartupLayout()

        return Unit
    }
}
