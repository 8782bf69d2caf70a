/*
 * Builds the Utah section of a GPP consent string from the consent data OneTrust keeps in shared
 * preferences, then stores it under IABGPP_11_String in the default preferences. saveUtahString is
 * the entry point: it skips an excluded section, calls computeUtahString and catches every
 * exception. computeUtahString parses a stored server JSON, asks GppConsentReader for notice and
 * opt-out values per category key, and passes them to GppEncoder in a fixed field order.
 */
package com.drarerex.android.radio10gold.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Internal.Preferences.OTProfilePreferences
import com.onetrust.otpublishers.headless.gpp.GppConsentReader
import com.onetrust.otpublishers.headless.gpp.GppEncoder
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

internal class UtahGppStringComputer(@JvmField val context: Context) {
	fun saveUtahString() {
		try {
			// Returns before computing anything when the UCPA section is excluded, which leaves
			// any stored value in place.
			if (GppConsentReader(context).isSectionExcluded("UCPA")) return
			val computedUtahString = computeUtahString()
			OTLogger.log(
				Log.INFO,
				TAG,
				"Gpp - UCPA (Utah) String : $computedUtahString"
			)
			// An empty result is not written, so a previously saved string stays.
			if (!computedUtahString.isNullOrEmpty()) {
				PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putString("IABGPP_11_String", computedUtahString)
					.apply()
			}
		} catch (exp: Exception) {
			// Failures in reading, parsing or encoding are logged and dropped, and nothing is
			// written.
			OTLogger.log(Log.ERROR, TAG, "computeUtahString failed:$exp")
		}
	}

	/**
	 * Returns an empty string when the data has no categoryIds or an empty one. Otherwise it
	 * returns GppEncoder.base64Url of the joined fields.
	 */
	@Throws(JSONException::class)
	private fun computeUtahString(): String {
		val commonSharedPref =
			context.getSharedPreferences("com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
		var prefs: SharedPreferences? = null
		var isProfileSyncEnabled = false

		// With multi-profile enabled, the data comes from the preferences of the profile whose id
		// is saved under OT_ACTIVE_PROFILE_ID. Otherwise it comes from the default-user file.
		if (OTProfilePreferences.isMultiProfileEnabled(context)) {
			val profileId = commonSharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
			prefs = OTProfilePreferences.forProfile(context, commonSharedPref, profileId)
			isProfileSyncEnabled = true
		}

		val hiddenObjectMap = if (isProfileSyncEnabled) prefs else commonSharedPref
		val gppDataKey = hiddenObjectMap!!.getString("OT_GPP_SERVER_DATA", "")
		// Missing and malformed server data both become an empty JSON object, which fails the
		// categoryIds check and so yields an empty string.
		val gppDataCerticiateObject =
			if (!gppDataKey.isNullOrEmpty()) {
				try {
					JSONObject(gppDataKey)
				} catch (ex: JSONException) {
					OTLogger.log(Log.ERROR, TAG, "GPPStringHandlergetGppData failed :$ex")
					JSONObject()
				}
			} else JSONObject()
		if (!gppDataCerticiateObject.has("categoryIds")) { // if required key not present return empty string.
			return ""
		}
		val categoryIdsObject =
			gppDataCerticiateObject.getJSONObject("categoryIds")
		var generalDataObject = JSONObject()
		// A missing or empty general object leaves an empty one, so every optBoolean on it reads
		// false. In that case the sensitive categories become 0, mspaCovered takes flag(false),
		// and both MSPA modes stay 0.
		if (gppDataCerticiateObject.has("general") && gppDataCerticiateObject.getJSONObject("general").length() != 0
		) {
			generalDataObject = gppDataCerticiateObject.getJSONObject("general")
		}
		if (categoryIdsObject.length() == 0) {
			return ""
		}
		val configObject =
			GppConsentReader(context)
		val salePIKey =
			categoryIdsObject.optString(
				"salePI"
			)
		val targetedAdKey =
			categoryIdsObject.optString(
				"targetedAd"
			)
		// sharingNotice is 1 when either key has a notice. For example, a notice on the sale key
		// alone gives sharingNotice 1, saleOptOutNotice 1 and targetingAdNotice 0.
		val sharingNotice =
			if (configObject.hasNotice(salePIKey) || configObject.hasNotice(
					targetedAdKey
				)
			) 1 else 0
		val saleOptOutNotice =
			if (configObject.hasNotice(salePIKey)) 1 else 0
		val targetingAdNotice =
			if (configObject.hasNotice(targetedAdKey)) 1 else 0
		val saleOptOut =
			configObject.optOutValue(salePIKey)
		val targetOptOut =
			configObject.optOutValue(targetedAdKey)
		val knownChildApplicable =
			configObject.optOutValue(
				categoryIdsObject.optString("knownChildSell")
			)
		// The eight sensitive categories are read only when sensitiveDataProcessApplicable is
		// true; otherwise each is fixed at 0.
		val isUtahRegulated =
			generalDataObject.optBoolean(
				"sensitiveDataProcessApplicable"
			)
		val race =
			if (isUtahRegulated) configObject.optOutValue(
				categoryIdsObject.optString(RACE)
			) else 0
		val religion =
			if (isUtahRegulated) configObject.optOutValue(
				categoryIdsObject.optString(RELIGION)
			) else 0
		val sexualOrientation =
			if (isUtahRegulated) configObject.optOutValue(
				categoryIdsObject.optString(SEXUAL_ORIENTATION)
			) else 0
		val immigration =
			if (isUtahRegulated) configObject.optOutValue(
				categoryIdsObject.optString(IMMIGRATION)
			) else 0
		val health =
			if (isUtahRegulated) configObject.optOutValue(
				categoryIdsObject.optString(HEALTH)
			) else 0
		val genetic =
			if (isUtahRegulated) configObject.optOutValue(
				categoryIdsObject.optString(GENETIC)
			) else 0
		val biometric =
			if (isUtahRegulated) configObject.optOutValue(
				categoryIdsObject.optString(BIOMETRIC)
			) else 0
		val geolocation =
			if (isUtahRegulated) configObject.optOutValue(
				categoryIdsObject.optString(GEOLOCATION)
			) else 0


		// Values go in pairs into sdp1 to sdp8, and joinFields lays them out in the listed order
		// rather than the HashMap's order.
		val sensitiveData = HashMap<String, String>()
		GppEncoder.putPair(race, sensitiveData, "sdp1", religion, "sdp2")
		GppEncoder.putPair(sexualOrientation, sensitiveData, "sdp3", immigration, "sdp4")
		GppEncoder.putPair(health, sensitiveData, "sdp5", genetic, "sdp6")
		GppEncoder.putPair(biometric, sensitiveData, "sdp7", geolocation, "sdp8")
		val sdpJsonBuffer: StringBuilder =
			GppEncoder.joinFields(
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
		// The flag is 1 when the joined text contains any '1' character, and 0 otherwise.
		val sensitiveDataFlag =
			if (sdpJsonBuffer.toString().contains("1")) 1 else 0


		val mspaCovered: Int = GppEncoder.flag(generalDataObject.optBoolean("isMSPAEnabled"))
		var mspaOptOutMode = 0
		var mspaServiceProvMode = 0

		// The mode is compared case-sensitively with Opt-Out. An exact match takes flag(true) for
		// opt-out mode and flag(false) for service-provider mode, any other non-empty mode swaps
		// them, and an empty mode leaves both at 0.
		if (generalDataObject.optBoolean("isMSPAEnabled")) {
			val mode = generalDataObject.optString("mspaOptionMode")
			if (!mode.isNullOrEmpty()) {
				val optOut: Boolean = "Opt-Out" == mode
				mspaOptOutMode = GppEncoder.flag(optOut)
				mspaServiceProvMode = GppEncoder.flag(!optOut)
			}
		}

		val fieldData: MutableMap<String, String> = HashMap()
		// Version uses fixedWidth(1, 6), and every other numeric field uses width 2.
		fieldData["Version"] =
			GppEncoder.fixedWidth(1, 6)
		fieldData["sharingNotice"] =
			GppEncoder.fixedWidth(sharingNotice, 2)
		fieldData["saleOptOutNotice"] =
			GppEncoder.fixedWidth(saleOptOutNotice, 2)
		fieldData["targetingAdNotice"] =
			GppEncoder.fixedWidth(targetingAdNotice, 2)
		fieldData["sensitiveDataProcessingNotice"] =
			GppEncoder.fixedWidth(sensitiveDataFlag, 2)
		fieldData["saleOptOut"] =
			GppEncoder.fixedWidth(saleOptOut, 2)
		fieldData["targetOptOut"] =
			GppEncoder.fixedWidth(targetOptOut, 2)
		fieldData["sensitiveDataOptOut"] = sdpJsonBuffer.toString()
		fieldData["knownChildApplicable"] =
			GppEncoder.fixedWidth(knownChildApplicable, 2)
		fieldData["mspaCovered"] =
			GppEncoder.fixedWidth(mspaCovered, 2)
		fieldData["mspaOptOutMode"] =
			GppEncoder.fixedWidth(mspaOptOutMode, 2)
		fieldData["mspaServiceProvMode"] =
			GppEncoder.fixedWidth(mspaServiceProvMode, 2)
		// Because fieldData is an unordered HashMap, this array alone sets the order of fields in
		// the output.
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

		return GppEncoder.base64Url(
			GppEncoder.joinFields(
				fieldData, utahSections
			)
		)
	}

	/**
	 * TAG labels the log lines, and the other constants are the key names looked up in
	 * categoryIds.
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
