/*
 * The settings screen's events; the only one carries the newly chosen theme settings.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.settings

import com.drarerex.android.radio10gold.constants.ThemeSettings

/**
 * Events of the settings screen.
 */
sealed class SettingsEvent {
    data class ThemeSettingsChangedEvent(val themeSettings: ThemeSettings) : SettingsEvent()
}
