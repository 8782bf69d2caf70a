package com.drarerex.android.appx_connect.model

/**
 * Pairs an error code and message with the player context that raised it.
 */
internal data class AppXConnectError(
    val errorCode: Int,
    val errorMessage: String,
    val context: AppXConnectErrorContext,
)
