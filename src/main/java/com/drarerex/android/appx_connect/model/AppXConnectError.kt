/*
 * Pairs an error code and message with the context that produced it.
 */
package com.drarerex.android.appx_connect.model

data class AppXConnectError(
    val code: Int,
    val message: String,
    val context: AppXConnectErrorContext,
)
