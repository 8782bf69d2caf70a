/*
 * Sends consentUpdated to every listener's onConsentChanged, then clears the flag.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.consent

object NotifyConsentChanged : () -> Unit {

    override fun invoke() {
        ConsentManager2.listeners.forEach { it.onConsentChanged(ConsentManager2.consentUpdated) }
        ConsentManager2.consentUpdated = false
    }

}
