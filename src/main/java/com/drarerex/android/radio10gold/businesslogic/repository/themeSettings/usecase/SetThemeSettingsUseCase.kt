package com.drarerex.android.radio10gold.businesslogic.repository.themeSettings.usecase

import com.drarerex.android.radio10gold.businesslogic.manager.ThemeManager
import com.drarerex.android.radio10gold.constants.ThemeSettings

class SetThemeSettingsUseCase(val appXSettingsManager: ThemeManager) {
    /**
     * Stores the theme under the key ThemeManager reads, then tells the theme subscribers.
     */
    fun saveTheme(themeSettings: ThemeSettings) {
        appXSettingsManager.preferences.getSharedPreferences().edit()
            .putString("app_theme_settings", themeSettings.value)
            .apply()
        appXSettingsManager.themeChanges.onNext(Unit)
    }
}
