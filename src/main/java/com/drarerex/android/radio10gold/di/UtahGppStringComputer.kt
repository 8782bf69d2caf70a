package com.drarerex.android.radio10gold.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import androidx.activity.b0
import com.google.android.gms.cast.framework.media.l0
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Internal.Preferences.g
import com.onetrust.otpublishers.headless.Internal.a
import com.onetrust.otpublishers.headless.gpp.d
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

internal class UtahGppStringComputer(private val context: Context) {
	/**
	 * Any exception while computing or storing is logged and swallowed, so callers never see a
	 * failure.
	 */
	fun saveUtahString() {
		try {
			if (l0(context).j("UCPA")) return
			val computedUtahString = computeUtahString()
			OTLogger.b(
				Log.INFO,
				TAG,
				"Gpp - UCPA (Utah) String : $computedUtahString"
			)
			if (!a.k(computedUtahString)) {
				com.google.firebase.perf.logging.b.w(
					"IABGPP_11_String",
					PreferenceManager.getDefaultSharedPreferences(context),
					computedUtahString
				)
			}
		} catch (exp: Exception) {
			OTLogger.b(Log.ERROR, TAG, "computeUtahString failed:$exp")
		}
	}

	@Throws(JSONException::class)
	private fun computeUtahString(): String {
		val commonSharedPref =
			context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
		var prefs: SharedPreferences? = null
		var isProfileSyncEnabled = false

		// isProfileSyncEnabled is true only when prefs was assigned here, which selects the active
		// profile's preferences over the common ones.
		if (b0.k(context)) {
			val profileId = commonSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
			prefs = g(context, commonSharedPref, profileId)
			isProfileSyncEnabled = true
		}

		com.onetrust.otpublishers.headless.gpp.b(context)
		val hiddenObjectMap = if (isProfileSyncEnabled) prefs else commonSharedPref
		val gppDataKey = hiddenObjectMap!!.getString("OT_GPP_SERVER_DATA", "")
		val gppDataCerticiateObject =
			if (!a.k(gppDataKey)) {
				try {
					JSONObject(gppDataKey)
				} catch (ex: JSONException) {
					b0.i("GPPStringHandlergetGppData failed :", ex, TAG, Log.ERROR)
					JSONObject()
				}
			} else JSONObject()
		if (!gppDataCerticiateObject.has("categoryIds")) { // if required key not present return empty string.
			return ""
		}
		val categoryIdsObject =
			gppDataCerticiateObject.getJSONObject("categoryIds")
		var generalDataObject = JSONObject()
		if (gppDataCerticiateObject.has("general") && !_COROUTINE.b.p(
				gppDataCerticiateObject.getJSONObject("general")
			)
		) {
			generalDataObject = gppDataCerticiateObject.getJSONObject("general")
		}
		if (_COROUTINE.b.p(categoryIdsObject)) {
			return ""
		}
		val configObject =
			l0(context)
		val salePIKey =
			categoryIdsObject.optString(
				"salePI"
			)
		val targetedAdKey =
			categoryIdsObject.optString(
				"targetedAd"
			)
		val sharingNotice =
			if (configObject.i(salePIKey) || configObject.i(
					targetedAdKey
				)
			) 1 else 0
		val saleOptOutNotice =
			if (configObject.i(salePIKey)) 1 else 0
		val targetingAdNotice =
			if (configObject.i(targetedAdKey)) 1 else 0
		val saleOptOut =
			configObject.b(salePIKey)
		val targetOptOut =
			configObject.b(targetedAdKey)
		val knownChildApplicable =
			configObject.b(
				categoryIdsObject.optString("knownChildSell")
			)
		// Missing general data reads as false, which leaves every sensitive-data field below at 0.
		val isUtahRegulated =
			generalDataObject.optBoolean(
				"sensitiveDataProcessApplicable"
			)
		val race =
			if (isUtahRegulated) configObject.b(
				categoryIdsObject.optString(RACE)
			) else 0
		val religion =
			if (isUtahRegulated) configObject.b(
				categoryIdsObject.optString(RELIGION)
			) else 0
		val sexualOrientation =
			if (isUtahRegulated) configObject.b(
				categoryIdsObject.optString(SEXUAL_ORIENTATION)
			) else 0
		val immigration =
			if (isUtahRegulated) configObject.b(
				categoryIdsObject.optString(IMMIGRATION)
			) else 0
		val health =
			if (isUtahRegulated) configObject.b(
				categoryIdsObject.optString(HEALTH)
			) else 0
		val genetic =
			if (isUtahRegulated) configObject.b(
				categoryIdsObject.optString(GENETIC)
			) else 0
		val biometric =
			if (isUtahRegulated) configObject.b(
				categoryIdsObject.optString(BIOMETRIC)
			) else 0
		val geolocation =
			if (isUtahRegulated) configObject.b(
				categoryIdsObject.optString(GEOLOCATION)
			) else 0


		// Keys sdp1 to sdp8 follow the order race, religion, sexualOrientation, immigration,
		// health, genetic, biometric, geolocation. The key array below lists the same order.
		val sensitiveData = HashMap<String, String>()
		unnamed.FieldMaps.putPair(race, sensitiveData, "sdp1", religion, "sdp2")
		unnamed.FieldMaps.putPair(sexualOrientation, sensitiveData, "sdp3", immigration, "sdp4")
		unnamed.FieldMaps.putPair(health, sensitiveData, "sdp5", genetic, "sdp6")
		unnamed.FieldMaps.putPair(biometric, sensitiveData, "sdp7", geolocation, "sdp8")
		val sdpJsonBuffer: StringBuilder =
			l0.e(
				sensitiveData,
				arrayOf(
					"sdp1",
					"sdp2",
					"sdp3",
					"sdp4",
					"sdp5",
					"sdp6",
					"sdp7",
					"sdp8"
				)
			)
		// The processing notice is 1 if a "1" appears anywhere in the built buffer.
		val sensitiveDataFlag =
			if (sdpJsonBuffer.toString().contains("1")) 1 else 0


		val mspaCovered: Int = l0.c(generalDataObject.optBoolean("isMSPAEnabled"))
		var mspaOptOutMode = 0
		var mspaServiceProvMode = 0

		// Both modes stay 0 unless MSPA is enabled and mspaOptionMode is present. "Opt-Out" and
		// any other mode give the two fields opposite booleans.
		if (generalDataObject.optBoolean("isMSPAEnabled")) {
			val mode = generalDataObject.optString("mspaOptionMode")
			if (!a.k(mode)) {
				val optOut: Boolean = "Opt-Out" == mode
				mspaOptOutMode = l0.c(optOut)
				mspaServiceProvMode = l0.c(!optOut)
			}
		}

		val fieldData: MutableMap<String, String> = HashMap()
		fieldData["Version"] =
			d.a(1, 6)
		fieldData["sharingNotice"] =
			d.a(sharingNotice, 2)
		fieldData["saleOptOutNotice"] =
			d.a(saleOptOutNotice, 2)
		fieldData["targetingAdNotice"] =
			d.a(targetingAdNotice, 2)
		fieldData["sensitiveDataProcessingNotice"] =
			d.a(sensitiveDataFlag, 2)
		fieldData["saleOptOut"] =
			d.a(saleOptOut, 2)
		fieldData["targetOptOut"] =
			d.a(targetOptOut, 2)
		fieldData["sensitiveDataOptOut"] = sdpJsonBuffer.toString()
		fieldData["knownChildApplicable"] =
			d.a(knownChildApplicable, 2)
		fieldData["mspaCovered"] =
			d.a(mspaCovered, 2)
		fieldData["mspaOptOutMode"] =
			d.a(mspaOptOutMode, 2)
		fieldData["mspaServiceProvMode"] =
			d.a(mspaServiceProvMode, 2)
		// This array and fieldData are passed on together, so keep its names and order in step
		// with the keys written above.
		val utahSections: Array<String> = arrayOf(
			"Version",
			"sharingNotice",
			"saleOptOutNotice",
			"targetingAdNotice",
			"sensitiveDataProcessingNotice",
			"saleOptOut",
			"targetOptOut",
			"sensitiveDataOptOut",
			"knownChildApplicable",
			"mspaCovered",
			"mspaOptOutMode",
			"mspaServiceProvMode"
		)

		return com.onetrust.otpublishers.headless.gpp.a.a(
			androidx.viewpager2.widget.d.a(
				fieldData, utahSections
			)
		)
	}

	/**
	 * Key names looked up in categoryIds. TAG labels every log line from this class.
	 */
	companion object {
		const val TAG: String = "OneTrust"
		const val BIOMETRIC: String = "biometric"
		const val SEXUAL_ORIENTATION: String = "sexualOrientation"
		const val RACE: String = "race"
		const val IMMIGRATION: String = "immigration"
		const val HEALTH: String = "health"
		const val GENETIC: String = "genetic"
		const val GEOLOCATION: String = "geolocation"
		const val RELIGION: String = "religion"
	}
}
