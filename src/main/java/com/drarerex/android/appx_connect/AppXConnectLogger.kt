/*
 * Writes AppX Connect messages to Android's log under one tag, but only while isLoggingEnabled is
 * true; the one-argument log() writes at DEBUG.
 */
package com.drarerex.android.appx_connect

import android.util.Log

/**
 * Logs AppX Connect messages under the "AppXConnect" tag while logging is enabled.
 */
object AppXConnectLogger {

    /**
     * Each level carries the android.util.Log priority that Log.println writes with.
     */
    enum class Level(val priority: Int) {
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        ERROR(Log.ERROR)
    }

    @JvmStatic
    var isLoggingEnabled: Boolean = false

    @JvmStatic
    fun log(message: String) = log(Level.DEBUG, message)

    @JvmStatic
    fun log(level: Level, message: String) {
        if (isLoggingEnabled) {
            Log.println(level.priority, "AppXConnect", "AppXConnect: $message")
        }
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        if (isLoggingEnabled) {
            Log.println(Log.ERROR, "AppXConnect", "AppXConnect: " + Log.getStackTraceString(throwable))
        }
    }
}
