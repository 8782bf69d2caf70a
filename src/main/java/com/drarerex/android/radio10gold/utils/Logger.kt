package com.drarerex.android.radio10gold.utils

import android.util.Log
import timber.log.Timber

/**
 * A Loggable that also logs under its own tag: logD and logE write through Timber. With
 * showTrace the line carries the caller's stack trace, so an error logged that way also reaches
 * the crash reports (CrashlyticsTree).
 */
interface Logger : Loggable {

    fun logD(message: String, level: Int = Log.DEBUG, showTrace: Boolean = false) {
        val tree = Timber.tag(logTag)
        if (showTrace) tree.log(level, Throwable(), message) else tree.log(level, message)
    }

    fun logE(message: String, showTrace: Boolean = false) {
        logD(message, Log.ERROR, showTrace)
    }
}
