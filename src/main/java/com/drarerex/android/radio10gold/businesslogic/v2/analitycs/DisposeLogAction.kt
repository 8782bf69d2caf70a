/*
 * Logs a fixed disposal message picked by the action code, after casting the logger to the class
 * that owns that message.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.businesslogic.v2.notification.NotificationImageManager
import com.drarerex.android.radio10gold.utils.Loggable
import io.reactivex.rxjava3.functions.Action

class DisposeLogAction(val logger: Loggable, val action: Int) : Action {

    @Throws(java.lang.Exception::class)
    override fun run() {
        // Codes 0 and 1 need an AppXPlayerAnalyticsManager. Any other code, such as 2 or -1, needs
        // a NotificationImageManager, or the cast throws ClassCastException.
        when (action) {
            0 -> (logger as AppXPlayerAnalyticsManager).logWithDefaults("setupVolumeChange() | Disposed.")
            1 -> (logger as AppXPlayerAnalyticsManager).logWithDefaults("setupActiveCollectionChanged() | Disposed")
            else -> (logger as NotificationImageManager).logWithDefaults("fetchNotificationImage() | Notification image observable disposed.")
        }
    }
}
