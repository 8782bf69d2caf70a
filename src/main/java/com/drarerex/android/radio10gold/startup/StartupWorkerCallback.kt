package com.drarerex.android.radio10gold.startup

/**
 * Told by a [StartupWorker] when it completes; startTime is when the worker started, in epoch ms.
 */
interface StartupWorkerCallback {
    fun workerCompleted(worker: StartupWorker, status: AppXStartupWorkerStatus, startTime: Long)
}
