/*
 * Receives startup progress: one call per finished worker, and one call when all the work is done.
 */
package com.drarerex.android.radio10gold.startup

interface StartupListener {
    fun onWorkerCompleted(name: String, status: AppXStartupWorkerStatus, timeNeeded: Long)
    fun onWorkCompleted()
}
