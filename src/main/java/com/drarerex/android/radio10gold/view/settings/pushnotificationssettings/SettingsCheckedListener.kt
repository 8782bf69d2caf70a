package com.drarerex.android.radio10gold.view.settings.pushnotificationssettings

import android.widget.CompoundButton

import androidx.fragment.app.Fragment

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastEpisodeSelector
import com.drarerex.android.radio10gold.utils.Loggable
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.UI.TVUI.fragments.r

/**
 * listenerType 0 requires the owner to be PushNotificationsSettingsFragment, and any other value
 * requires r. A mismatched pair throws ClassCastException.
 */
internal class SettingsCheckedListener(val owner: Fragment, val listenerType: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        when (listenerType) {
            0 -> handleCompoundButtonListener(isChecked, owner)
            else ->
                handleOneTrustSwitch(isChecked, owner as r)
        }
    }

    private fun handleCompoundButtonListener(isChecked: Boolean, fragment: Fragment) {
        with(fragment as PushNotificationsSettingsFragment) {
            with(appXSettingsManager) {
                // apply() updates the in-memory preferences at once and writes to disk later, so a
                // later onResume reads the new value.
                preferences.preferences.edit().apply {
                    putBoolean("push_notification_enabled", isChecked)
                    apply()
                }
            }
            updateSwitchLabel(isChecked)
        }
        Loggable.log(PodcastEpisodeSelector.LOG_TAG, "Push notifications enabled state changed to: $isChecked")
    }
    
    private fun handleOneTrustSwitch(isChecked: Boolean, fragment: r) {
        with(fragment) {
            // The trimmed id is used both for the consent update and for the event.
            val vendorId: String = u.optString("id").trim()
            t.updateVendorConsent(vendorId, isChecked)
            if (C) {
                val event = com.onetrust.otpublishers.headless.Internal.Event.b(15)
                event.b = vendorId
                // The event carries consent as 1 for granted and 0 for withdrawn.
                event.c = if (isChecked) 1 else 0
                val eventListener = B
                // With no listener, consent has already been updated and only the UI event is
                // dropped and logged.
                if (eventListener != null) {
                    eventListener.a(event)
                } else {
                    OTLogger.b(
                        6, "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
            }
        }
    }
}
