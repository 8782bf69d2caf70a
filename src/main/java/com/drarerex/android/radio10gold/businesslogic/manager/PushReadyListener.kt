package com.drarerex.android.radio10gold.businesslogic.manager

import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class PushReadyListener(
   private val token: String,
   private val service: FCMMessagingService) : PushModuleReadyListener {
    /**
     * Called by the SDK when the push module is ready; it sets the token, enables push, and logs
     * the module's profile id.
     */
    override fun ready(pmi: PushModuleInterface) {
        pmi.pushMessageManager.setPushToken(token)
        pmi.pushMessageManager.enablePush()
        service.log("contact key: ${pmi.moduleIdentity.profileId}")
    }
}
