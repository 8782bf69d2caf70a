package com.drarerex.android.radio10gold

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Helper class for delivering the [Timber] error reports that carry a [Throwable] to
 * Firebase Crashlytics.
 */
internal class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        // Only ERROR-priority logs that carry a Throwable reach Crashlytics. The message and tag
        // are not sent.
        if (t == null || priority != Log.ERROR) {
            return
        }

        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
