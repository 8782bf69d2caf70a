/*
 * Gives implementing classes Crashlytics breadcrumb logging prefixed with their logTag, and
 * Crashlytics custom keys. The instance methods delegate to the companion LoggableDefaults, and
 * some companion helpers call back into the instance. A message is recorded only when isEnabled or
 * force is true. Every default is false, so calls that leave them out record nothing.
 */
package com.drarerex.android.radio10gold.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

interface Loggable {
    val logTag: String

    fun log(stringToLog: String, level: Int = Log.DEBUG, isEnabled: Boolean = false) {
        LoggableDefaults.logIfEnabled(this, stringToLog, isEnabled)
    }

    fun setCustomKey(key: String, value: String) {
        LoggableDefaults.setCustomAttribute(key, value)
    }

    fun logWithDefaults(message: String, level: Int = Log.DEBUG, force: Boolean = false) {
        LoggableDefaults.logWithDefaults(this, message, level, force)
    }

    fun logIfEnabled(message: String, isEnabled: Boolean = false) {
        LoggableDefaults.logIfEnabled(this, message, isEnabled)
    }

    companion object LoggableDefaults {
        fun logIfEnabled(settableLoggable: Loggable, string: String, isEnabled: Boolean) {
            if (isEnabled) {
                // With the logTag "NavigationUtils", the message "navigateTo() | Successful." is
                // recorded as "NavigationUtils: navigateTo() | Successful.".
                val logMsg = "${settableLoggable.logTag}: $string"
                FirebaseCrashlytics.getInstance().log(logMsg)
            }
        }

        fun logWithDefaults(
            settableLoggable: Loggable,
            string: String,
            level: Int = Log.DEBUG,
            isEnabled: Boolean = false
        ) {
            // This goes back through the instance's log, so an implementer that overrides log also
            // changes this path.
            settableLoggable.log(string, level, isEnabled)
        }

        fun setBooleanKey(settableLoggable: Loggable, key: String, value: Boolean) {
            // The boolean becomes "true" or "false" and passes through the instance's
            // setCustomKey.
            return settableLoggable.setCustomKey(key, value.toString())
        }

        fun setCustomAttribute(key: String, value: String) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            // A timestamp is appended to every value, so setting "on" stores "on | " followed by
            // the current epoch milliseconds.
            crashlytics.setCustomKey(key, "$value | ${System.currentTimeMillis()}")
        }
    }
}
