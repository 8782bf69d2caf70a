/*
 * Looks up the device advertising id through Google Play services on the calling thread, turns it
 * into an MD5 hex string, and passes the result to the callback given at construction. The listed
 * Play services failures and a limited-tracking setting both end in the same constant zero string,
 * so the callback still fires in those cases.
 */
package com.drarerex.android.radio10gold.tracking

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

class AdvertisingIdFetcher(
    private val context: Context,
    private val callback: (String) -> Unit
) {
    operator fun invoke() {
        // Stays uninitialized when the lookup fails; reading it then throws and is handled below
        lateinit var adInfo: AdvertisingIdClient.Info
        // The lookup blocks until Play services answers; each catch below only logs and leaves
        // adInfo unset.
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: IOException) {
            // Error connecting to Google Play services.
            timber.log.Timber.e("Error connecting to Google Play services. Reason: ${e.message}")
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Google Play services is not available entirely.
            timber.log.Timber.e("Google Play services is not available entirely. Reason: ${e.message}")
        } catch (e: GooglePlayServicesRepairableException) {
            // Google Play Services is not installed, up-to-date, or enabled.
            timber.log.Timber.e("Google Play Services is not installed, up-to-date, or enabled. Reason: ${e.message}")
        } catch (e: IllegalStateException) {
            timber.log.Timber.e("IllegalStateException while getting advertising Id. Reason: ${e.message}")
        }

        val deviceIdd = try {
            // With limited ad tracking the id is never read, so no hash of it is produced.
            if (adInfo.isLimitAdTrackingEnabled) {
                "00000000-0000-0000-0000-000000000000"
            } else {
                adInfo.id?.let { HashUtils.md5Hex(it) }.toString()
            }
        } catch (e: Exception) {
            timber.log.Timber.e("adInfo not initialized or adinfo.id is unavailable. Reason: ${e.message}")
            "00000000-0000-0000-0000-000000000000"
        }

        // Reached once per invoke, after both try blocks have settled on a value.
        callback(deviceIdd)
    }
}
