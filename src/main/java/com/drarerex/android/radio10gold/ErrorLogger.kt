/*
 * Logs any item it receives as an error through Timber, after a fixed message.
 */
package com.drarerex.android.radio10gold

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Generic error logger
 */
object ErrorLogger: Consumer<Any> {
    override fun accept(p0: Any) { Timber.e("There was an error. $p0") }
}
