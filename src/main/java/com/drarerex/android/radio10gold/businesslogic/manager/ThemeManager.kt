/*
 * Reads the saved app theme from the ProfileIdStore preferences and exposes a subject for theme
 * change events.
 */
package com.drarerex.android.radio10gold.businesslogic.manager

import android.content.Context
import android.content.SharedPreferences
import com.drarerex.android.radio10gold.constants.ThemeSettings
import com.drarerex.android.radio10gold.tracking.AppAnalytics
import io.reactivex.rxjava3.subjects.PublishSubject

class ThemeManager(
    val context: Context,
    sharedPreferences: SharedPreferences?,
    val preferences: ProfileIdStore,
    val tracker: AppAnalytics
) {

    /**
     * A PublishSubject only delivers events emitted after a subscriber joins; nothing is emitted
     * in this class.
     */
    val themeChanges = PublishSubject.create<Unit>()

    fun getThemeSettings(): ThemeSettings {
        // A missing key, or a stored value matching neither LIGHT nor DARK, gives AUTOMATIC, so
        // callers always receive a setting.
        if (preferences.getSharedPreferences().contains("app_theme_settings")) {
            return when (preferences.getSharedPreferences().getString(
                    "app_theme_settings",
                    ThemeSettings.AUTOMATIC.value)) {
                ThemeSettings.LIGHT.value -> {
                    ThemeSettings.LIGHT
                }
                ThemeSettings.DARK.value -> {
                    ThemeSettings.DARK
                }
                else -> {
                    ThemeSettings.AUTOMATIC
                }
            }
        } else {
            return ThemeSettings.AUTOMATIC
        }
    }
}
