/*
 * Used as a dispose callback that logs a fixed message chosen by the action code, after casting
 * the logger to the type that code expects.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.businesslogic.v2.deeplink.DeeplinkManager
import com.drarerex.android.radio10gold.utils.Loggable
import io.reactivex.rxjava3.functions.Action

class ControlsDisposeAction(val logger: Loggable, val action: Int) : Action {

    @Throws(java.lang.Exception::class)
    override fun run() {
        // Codes 0 and 1 need an AppXPlayerAnalyticsManager logger, or the cast throws
        // ClassCastException.
        when (action) {
            0 -> (logger as AppXPlayerAnalyticsManager).logWithDefaults("setupAppXConnectControls() | Skip event disposed.")
            1 -> (logger as AppXPlayerAnalyticsManager).logWithDefaults("setupChangeActiveIndex() | Disposed.")
            // Only checks the owner type; nothing is logged here.
            else -> logger as DeeplinkManager
        }
    }
}
