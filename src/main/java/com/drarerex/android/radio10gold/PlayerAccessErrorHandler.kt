package com.drarerex.android.radio10gold

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error handler for the player access watcher
 */
class PlayerAccessErrorHandler(private val activity: MainActivity): Consumer<Any> {
    /**
     * Only logs at error level; nothing is retried or shown to the user.
     */
    override fun accept(p0: Any) { activity.log("setupPlayerAccessWatcher() | There was an error: $p0", Log.ERROR) }
}
