package com.drarerex.android.repositories

import android.util.Log

/**
 * Switches for the repository's own logging; all off until the app turns them on.
 */
object RepositoryFlags {
    var loggingEnabled: Boolean = false

    var debug: Boolean = false

    fun debugLog(msg: String) {
        if (debug) Log.println(Log.DEBUG, "AppXRepository", msg)
    }

    fun printDebugMessage(tag: String, msg: String) {
        if (loggingEnabled) Log.println(Log.DEBUG, tag, msg)
    }

    object DebugConfig {
        var isEnabled: Boolean = false
    }
}
