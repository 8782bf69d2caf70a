/*
 * Handles checked changes for a switch, dispatching by listenerType. Only type 0 has behavior: it
 * stores the flag under "push_notification_enabled" and refreshes the owner's accessibility label.
 */
package com.drarerex.android.radio10gold.view.settings.pushnotificationssettings

import android.widget.CompoundButton

import androidx.fragment.app.Fragment

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastEpisodeSelector

/**
 * listenerType 0 requires the owner to be PushNotificationsSettingsFragment; a mismatched owner
 * throws ClassCastException.
 */
internal class SettingsCheckedListener(val owner: Fragment, val listenerType: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        when (listenerType) {
            // Any other listenerType leaves the change unhandled.
            0 -> handleCompoundButtonListener(isChecked, owner)
        }
    }

    private fun handleCompoundButtonListener(isChecked: Boolean, fragment: Fragment) {
        with(fragment as PushNotificationsSettingsFragment) {
            with(appXSettingsManager) {
                preferences.preferences.edit().apply {
                    putBoolean("push_notification_enabled", isChecked)
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the next onResume reads the new value immediately.
                    apply()
                }
            }
            // Keeps the switch's content description in step with the stored value.
            updateSwitchLabel(isChecked)
        }
        PodcastEpisodeSelector.log("Push notifications enabled state changed to: $isChecked")
    }
}
