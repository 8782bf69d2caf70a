/*
 * Loggable wrapper around the application context that also declares a lateinit ProfileIdStore.
 * Its logging goes through Loggable.logIfEnabled, and custom keys go through
 * Loggable.setCustomAttribute.
 */
package com.drarerex.android.radio10gold.businesslogic.manager

import android.app.Application
import com.drarerex.android.radio10gold.utils.Loggable

class SalesforceManager(private val applicationContext: Application) : Loggable {
    override val logTag: String
        get() = "SalesforceManager"

    private lateinit var preferences: ProfileIdStore

    override fun log(message: String, logLevel: Int, overrideRemoteConfig: Boolean) {
        Loggable.logIfEnabled(this, message, overrideRemoteConfig)
    }

    override fun setCustomKey(key: String, value: String) {
        Loggable.setCustomAttribute(key, value)
    }
}
