package com.drarerex.android.radio10gold.businesslogic.repository.themeSettings

import com.drarerex.android.radio10gold.constants.ThemeSettings

/**
 * Loaded is the stored theme as read, Updated the theme the user has just chosen.
 */
sealed class ThemeSettingsResult {
    data class Loaded(val themeSettings: ThemeSettings) : ThemeSettingsResult()
    data class Updated(val themeSettings: ThemeSettings) : ThemeSettingsResult()
}
