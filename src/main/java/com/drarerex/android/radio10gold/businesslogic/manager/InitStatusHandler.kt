/*
 * Callback for the Marketing Cloud SDK's initialization status that logs the outcome through the
 * SalesforceManager. On success it also issues a further SDK request. Statuses other than 1 and -1
 * are ignored without logging.
 */
package com.drarerex.android.radio10gold.businesslogic.manager

import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class InitStatusHandler(private val service: SalesforceManager) : (InitializationStatus) -> Unit {
    override fun invoke(initStatus: InitializationStatus) {
        // 1 means success, -1 means failure
        when (initStatus.status) {
            1 -> {
                SFMCSdk.requestSdk(androidx.core.app.b(8, service))
                service.log("initStatus: Marketing Cloud init was successful", 4)
            }
            -1 -> {
                service.log("initStatus: Marketing Cloud failed to initialize.", 4)
            }
            else -> Unit
        }
    }
}
