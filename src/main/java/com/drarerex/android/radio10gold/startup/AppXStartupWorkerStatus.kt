package com.drarerex.android.radio10gold.startup

/**
 * How a startup worker ended: done by itself, or stopped by its [WorkerTimeoutTask].
 */
enum class AppXStartupWorkerStatus {
    DONE,
    TIMEOUT
}
