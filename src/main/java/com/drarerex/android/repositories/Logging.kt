package com.drarerex.android.repositories

import android.util.Log

/**
 * Logs an error under the receiver's class name when repository logging is on.
 */
fun Any.logE(message: String, showTrace: Boolean = false) {
    if (!RepositoryFlags.loggingEnabled) return
    if (showTrace) Log.e(this::class.java.simpleName, message, Throwable())
    else Log.e(this::class.java.simpleName, message)
}
