/*
 * Calls onReset on every ConsentManager2 listener when the banner is shown.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.consent

object NotifyReset : () -> Unit {

    override fun invoke() {
        ConsentManager2.listeners.forEach { it.onReset() }
    }

}
