/*
 * Skip controls whose value is a signed offset: forward +30, backward -15.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.player

enum class AppXPlayerControls(val value: Int) {
    SKIP_FORWARD(30),
    SKIP_BACKWARDS(-15)
}
