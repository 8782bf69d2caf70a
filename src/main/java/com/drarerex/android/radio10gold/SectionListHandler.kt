package com.drarerex.android.radio10gold

import io.reactivex.rxjava3.functions.Function

/**
 * Calls the setup operation when the nav tree has been loaded
 */
class SectionListHandler(private val activity: MainActivity): Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any {
        activity.apply {
            // Unchecked cast, so element types are not verified; assigned before setupNavigation
            // runs.
            navigations = p0 as List<Nothing>
            switchToNextScreen()
        }

        return Unit
    }
}
