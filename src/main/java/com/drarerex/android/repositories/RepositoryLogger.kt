package com.drarerex.android.repositories

/**
 * Logging switches read by the collection models; they follow RepositoryFlags.
 */
object RepositoryLogger {
    val isEnabled: Boolean get() = RepositoryFlags.DebugConfig.isEnabled

    val isLoggingEnabled: Boolean get() = RepositoryFlags.loggingEnabled
}
