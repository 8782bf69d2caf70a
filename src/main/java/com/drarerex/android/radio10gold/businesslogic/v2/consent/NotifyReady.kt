/*
 * Calls onReady on every ConsentManager2 listener once the consent views close.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.consent

object NotifyReady : () -> Unit {

    override fun invoke() {
        ConsentManager2.listeners.forEach { it.onReady() }
    }

}
