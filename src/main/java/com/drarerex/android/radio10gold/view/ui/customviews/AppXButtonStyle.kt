/*
 * The button styles that AppXButton.applyStyle switches on, each paired with a lowercase string
 * value.
 */
package com.drarerex.android.radio10gold.view.ui.customviews

enum class AppXButtonStyle(val value: String) {
    CTA("cta"),
    CTA_TRANSPARENT("cta_transparent"),
    NEUTRAL("neutral"),
    LINK("link"),
    DISABLED("disabled");

    companion object
}
