package com.drarerex.android.radio10gold.startup

import java.util.TimerTask

/**
 * Completes a worker that did not finish within the configured delay.
 */
class WorkerTimeoutTask(private val worker: StartupWorker) : TimerTask() {
    override fun run() {
        worker.complete(AppXStartupWorkerStatus.TIMEOUT)
    }
}
