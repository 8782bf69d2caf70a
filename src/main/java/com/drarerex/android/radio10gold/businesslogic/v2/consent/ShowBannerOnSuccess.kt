/*
 * Runs on the main thread once the SDK starts. It shows the banner over AppXApp.appCompatDelegate
 * when the SDK asks for it, and otherwise finishes the consent flow.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.consent

import com.drarerex.android.radio10gold.AppXApp
import timber.log.Timber

object ShowBannerOnSuccess : () -> Unit {

    override fun invoke() {
        val activity = AppXApp.appCompatDelegate

        if (activity != null) {
            if (ConsentManager2.sdk?.shouldShowBanner() == true) {
                ConsentManager2.sdk?.showBannerUI(activity)
            } else {
                ConsentManager2.notifyFlowFinished()
            }
        } else {
            Timber.e("Activity is null")
        }
    }
}
