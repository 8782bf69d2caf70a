/*
 * Lists app lifecycle and onboarding event types, each with the string value it is reported under.
 */
package com.drarerex.android.radio10gold.tracking.enums

@Suppress("unused")
enum class AppXLifecycleEventType(val value: String) {
    FIRST_SCREEN_VIEW("first-screenview"),
    OPEN("open"),
    START("start"),
    MINIMIZE("minimize"),
    ONBOARDING_VIEW("onboarding_view"),
    ONBOARDING_CLICK("onboarding_click")
}
