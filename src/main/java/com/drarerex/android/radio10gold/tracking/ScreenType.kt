/*
 * Tracking screen categories, each paired with its lowercase string form in value.
 */
package com.drarerex.android.radio10gold.tracking

enum class ScreenType(val value: String) {
    ROOT("root"),
    ARTICLE("article"),
    INDEX("index"),
    DETAIL("detail")
}
