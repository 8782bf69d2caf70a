/*
 * Checks that theme settings pass from one ThemeManager through both read use cases and the save
 * use case. Both read streams are subscribed before the save, so each records the starting value
 * and then the saved one. The test then reads the raw preference string and builds a second
 * manager on the same preferences to confirm the choice is persisted.
 */
package com.drarerex.android.radio10gold.businesslogic

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore
import com.drarerex.android.radio10gold.businesslogic.manager.ThemeManager
import com.drarerex.android.radio10gold.businesslogic.repository.settings.usecase.SettingsUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.themeSettings.ThemeSettingsResult
import com.drarerex.android.radio10gold.businesslogic.repository.themeSettings.usecase.SetThemeSettingsUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.themeSettings.usecase.ThemeSettingsUseCase
import com.drarerex.android.radio10gold.constants.ThemeSettings
import com.drarerex.android.radio10gold.tracking.AppAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeSettingsTest {

    /** The stored theme is read (AUTOMATIC when none), changed, and emitted to both subscribers. */
    @Test
    fun readsChangesAndEmitsTheTheme() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // One named preferences file is shared by the store, both managers and the raw check;
        // Robolectric starts each test with it empty, so the first value read is the default.
        val preferences = context.getSharedPreferences("theme", Context.MODE_PRIVATE)
        val store = ProfileIdStore(preferences)
        val themeManager = ThemeManager(context, preferences, store, AppAnalytics(context, store))

        // Subscribing here, before the save on the next lines, lets each recorder hold AUTOMATIC
        // first and DARK second, as the assertions below expect.
        val settings = SettingsUseCase(themeManager).execute(Unit).test()
        val results = ThemeSettingsUseCase(themeManager).execute(Unit).test()
        SetThemeSettingsUseCase(themeManager).saveTheme(ThemeSettings.DARK)

        settings.assertValues(ThemeSettings.AUTOMATIC, ThemeSettings.DARK)
        results.assertValues(ThemeSettingsResult.Loaded(ThemeSettings.AUTOMATIC), ThemeSettingsResult.Loaded(ThemeSettings.DARK))
        // The preference holds the string "Donker" for DARK, not the enum's name.
        assertEquals("Donker", preferences.getString("app_theme_settings", null))
        // A fresh manager over the same preferences reads DARK back, so the choice was written to
        // storage and not only kept in the first manager.
        assertEquals(ThemeSettings.DARK, ThemeManager(context, preferences, store, AppAnalytics(context, store)).getThemeSettings())
    }
}
