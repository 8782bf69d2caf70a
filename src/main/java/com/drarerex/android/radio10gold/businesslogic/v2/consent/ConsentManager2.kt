/*
 * Keeps the OneTrust SDK and a listener list, and relays consent events to the listeners on the
 * main thread through runOnMainThread. startSdk starts the SDK. On success it queues
 * ShowBannerOnSuccess; on failure it queues NotifyError and, for code 6, also ends the flow.
 * notifyFlowFinished stores the Marketing Cloud consent flag and notifies listeners, adding
 * onConsentChanged only on its first call.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.consent

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.ConsentSettings
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import org.json.JSONObject
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
object ConsentManager2 {

    /**
     * The Notify actions iterate this list, so adding or removing a listener inside a callback
     * would throw ConcurrentModificationException.
     */
    val listeners = ArrayList<ConsentListener>()
    /**
     * Set when the consent views are dismissed; read and reset to false by NotifyConsentChanged
     * each time it is sent.
     */
    var consentUpdated = false
    /**
     * Null until startSdk runs; calls made through it before then do nothing, and isGroupConsented
     * returns false.
     */
    var sdk : OTPublishersHeadlessSDK? = null

    /**
     * A step that waits for the consent flow; dropped when the flow can't go on.
     */
    var pendingCallback: (() -> Unit)? = null

    fun addListener(listener: ConsentListener) {
        if (listeners.contains(listener).not()) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ConsentListener) {
        listeners.remove(listener)
    }

    fun isStarted(): Boolean = sdk != null

    /**
     * Set by the first notifyFlowFinished so that only that call sends NotifyConsentChanged;
     * nothing here sets it back.
     */
    var flowFinished: Boolean = false

    fun notifyFlowFinished() {
        // The choice is known here at each start and after each change: keep the Marketing Cloud
        // consent (read by FCMMessagingService) from the group the remote config names for it.
        val salesforce = AppXApp.appXRemoteConfig.tracking.salesforceConsent
        AppXApp.applicationComponent.sharedPreferencesProvider.get().edit()
            .putBoolean("salesforce_consent", salesforce?.consented == true || isGroupConsented(salesforce)).apply()
        runOnMainThread(NotifyFlowFinished)
        // The first call queues onFlowFinished and then onConsentChanged, in that order; later
        // calls send only onFlowFinished.
        if (!flowFinished) {
            flowFinished = true
            runOnMainThread(NotifyConsentChanged)
        }
    }

    /**
     * Each call replaces sdk with a new instance; AppXApp.appCompatDelegate must be non-null, or
     * the listener registration below throws.
     */
    fun startSdk(context: Context) {
        val otPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
        sdk = otPublishersHeadlessSDK

        val otUXParams = OTUXParams.OTUXParamsBuilder.newInstance().setUXParams(JSONObject()).build()
        val sdkParams = OTSdkParams.SdkParamsBuilder.newInstance().setOTUXParams(otUXParams).build()
        val domain = "YOUR_ONETRUST_DOMAIN_ID"
        val languageCode = "NL"
        otPublishersHeadlessSDK.startSDK(
                "cdn.cookielaw.org",
                domain,
                languageCode,
                sdkParams,
                object : OTCallback {
                    override fun onFailure(otErrorResponse: OTResponse) {
                        val responseCode = otErrorResponse.responseCode
                        val errorString = otErrorResponse.responseMessage
                        Timber.e("$responseCode $errorString")
                        runOnMainThread(NotifyError(errorString))
                        // Only code 6 also ends the flow, so listeners waiting on onFlowFinished
                        // can go on; other codes only report the error.
                        if (responseCode == 6) {
                            notifyFlowFinished()
                        }
                    }

                    override fun onSuccess(otSuccessResponse: OTResponse) {
                        runOnMainThread(ShowBannerOnSuccess)
                    }
                }
        )
        sdk?.addEventListener(AppXApp.appCompatDelegate!!, ConsentEventListener())

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val cmpId = prefs.getInt("IABTCF_CmpSdkID", 0)
        // With no stored ID the default 0 skips this; at 3, every key starting with IABTCF_ or LR_
        // is removed, each in its own edit.
        if (cmpId == 3) {
            // remove leftovers
            val keys = prefs.all.keys
            keys
                    .filter { key -> key.startsWith("IABTCF_") || key.startsWith("LR_") }
                    .forEach { key ->
                        prefs.edit()?.remove(key)?.apply()
                    }

        }
    }

    /**
     * True only when the SDK reports status 1; null settings looks up an empty group id.
     */
    fun isGroupConsented(settings: ConsentSettings?): Boolean {

        val consentStatus = sdk?.getConsentStatusForGroupId(settings?.groupId ?: "")
        return consentStatus == 1

    }

    /**
     * Queues the action on the Android main thread; with no error handler, an exception thrown by
     * it goes to RxJavaPlugins.
     */
    fun runOnMainThread(action: () -> Unit) {
        Completable.complete()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { action.invoke() }
                .subscribe()
    }

}
