package com.drarerex.android.appx_connect.model

/**
 * Helper class. Used to hold the TritonPlayer SDK settings that are sent to the AppX Connect
 * module.
 *
 * @param broadcasterName The broadcaster name.
 * @param ttag The custom ID to identify the user.
 * @param consentString The consent string.
 * @param distKey The dist key - optional.
 * @param tokenKey The token key - optional.
 * @param tokenID The token ID - optional.
 */
data class AppXConnectTritonSettings(
    val broadcasterName: String? = null,
    val consentString: String? = null,
    val ttag: String? = null,
    val distKey: String? = null,
    val tokenKey: String? = null,
    val tokenID: String? = null,
)
