package com.drarerex.android.radio10gold.startup

/**
 * With timerEnabled, each worker is completed with [AppXStartupWorkerStatus.TIMEOUT] once
 * timerDelay milliseconds have passed without its own completion.
 */
data class StartupManagerConfig(
    var timerEnabled: Boolean = false,
    var timerDelay: Long = 10_000L
)
