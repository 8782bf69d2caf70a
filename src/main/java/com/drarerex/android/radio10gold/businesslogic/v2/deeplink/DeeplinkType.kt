package com.drarerex.android.radio10gold.businesslogic.v2.deeplink

/**
 * Kind of link handed to the app, as told apart by DeeplinkManager.parseDeeplinkType.
 */
enum class DeeplinkType {
    STANDARD,
    URL_DEEPLINK,
    EXTERNAL_URL_DEEPLINK,
    NONE
}
