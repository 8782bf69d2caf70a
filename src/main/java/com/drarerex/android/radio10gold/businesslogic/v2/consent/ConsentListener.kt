package com.drarerex.android.radio10gold.businesslogic.v2.consent

/**
 * This class listens to changes to consent management, to provide information to application
 */
interface ConsentListener {
    /**
     * All consent views have been dismissed.
     */
    fun onReady()

    /**
     * The consent manager has finished its flow and the app should continue.
     */
    fun onFlowFinished()

    /**
     * Sent once, the first time the consent flow finishes.
     * @param consentChanged Whether the consent was updated
     */
    fun onConsentChanged(consentChanged: Boolean)

    /**
     * The consent manager has thrown an error
     * @param code Error Code
     * @param information Error Information
     */
    fun onError(code: Int, information: String)

    /**
     * The consent banner is being shown.
     */
    fun onReset()
}
