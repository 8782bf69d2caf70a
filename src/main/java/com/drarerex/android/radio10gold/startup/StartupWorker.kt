/*
 * Base class for one unit of startup work. start() records the start time and, when the app
 * manager's config enables the timer, schedules a WorkerTimeoutTask after timerDelay. complete()
 * reports to the manager and then cancels the timer. Subclasses that override start() must call
 * super.start(), or the reported time is measured from zero.
 */
package com.drarerex.android.radio10gold.startup

import com.drarerex.android.radio10gold.AppXApp
import java.util.Timer

abstract class StartupWorker {
    var started = false
    var manager: StartupWorkerCallback? = null
    abstract val name: String
    abstract val dependencies: List<String>

    private var timer: Timer? = null
    private var startTime: Long = 0

    open fun start() {
        startTime = System.currentTimeMillis()

        val startUpManager = AppXApp.startupManager
        if (startUpManager.config.timerEnabled) {
            timer = Timer()
            timer?.schedule(WorkerTimeoutTask(this), startUpManager.config.timerDelay)
        }
    }

    fun complete(status: AppXStartupWorkerStatus) {
        manager?.workerCompleted(this, status, startTime)
        // Clearing manager makes any later complete() call skip the report, so each worker reports
        // at most once.
        manager = null

        timer?.cancel()
        timer = null
    }
}
