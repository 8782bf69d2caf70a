/*
 * Sets the Tealium consent status from the remote config's privacy settings. An explicit consented
 * flag short-circuits to "consented"; otherwise ConsentManager2.isGroupConsented chooses between
 * "consented" and "notConsented". Both paths finish synchronously with DONE.
 */
package com.drarerex.android.radio10gold.startup.workers

import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.v2.consent.ConsentManager2
import com.drarerex.android.radio10gold.startup.AppXStartupWorkerStatus
import com.drarerex.android.radio10gold.startup.StartupWorker
import com.tealium.library.Tealium

class TealiumStartupWorker : StartupWorker() {
    override val name = "TealiumStartupWorker"
    override val dependencies: List<String>
        get() = listOf()

    override fun start() {
        super.start()

        val consentManager = Tealium.getInstance("JukeFmApp").consentManager
        val mAppx = AppXApp.LOCATOR

        // Consent already granted in the remote config
        val remoteConfig = mAppx.appXRemoteConfig.remoteConfig
        // Only consented == true takes this path. A false or null value falls through to the group
        // check, which receives the same settings object, possibly null.
        if (remoteConfig?.privacySettings?.consentSettings != null
            && remoteConfig.privacySettings!!.consentSettings!!.consented == true
        ) {
            consentManager.setUserConsentStatus("consented")
            complete(AppXStartupWorkerStatus.DONE)
            return
        }

        // Get consent settings and update Tealium
        val consentSettings = mAppx.appXRemoteConfig.remoteConfig?.privacySettings?.consentSettings
        val isConsented = ConsentManager2.isGroupConsented(consentSettings)
        consentManager.setUserConsentStatus(
            if (isConsented) "consented"
            else "notConsented"
        )
        complete(AppXStartupWorkerStatus.DONE)
    }
}
