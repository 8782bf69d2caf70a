package com.drarerex.android.radio10gold.constants

/**
 * Kind of link, as told apart by UriHelper.getUriLinkType.
 */
enum class UriLinkType {
    STANDARD_DEEPLINK,
    URL,
    INVALID_URL
}
