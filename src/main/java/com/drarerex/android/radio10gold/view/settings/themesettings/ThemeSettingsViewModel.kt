/*
 * Loads the current theme setting once when the view model is built and saves new choices. In
 * init, only a successful, non-null result is posted to state; other statuses leave state
 * untouched. saveTheme persists the choice through the set use case and applies the matching
 * AppCompat night mode app-wide. It then posts Updated so observers can redraw.
 */
package com.drarerex.android.radio10gold.view.settings.themesettings

import androidx.appcompat.app.AppCompatDelegate
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.repository.themeSettings.ThemeSettingsResult
import com.drarerex.android.radio10gold.businesslogic.repository.themeSettings.usecase.SetThemeSettingsUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.themeSettings.usecase.ThemeSettingsUseCase
import com.drarerex.android.radio10gold.businesslogic.viewModel.BaseViewModel
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCaseResult
import com.drarerex.android.radio10gold.constants.ThemeSettings

class ThemeSettingsViewModel(
        themeSettingsUseCase: ThemeSettingsUseCase,
        private val useCase: SetThemeSettingsUseCase
) : BaseViewModel<ThemeSettingsResult>() {

    init {
        execute(themeSettingsUseCase, Any()) { result ->
            when (result.status) {
                UseCaseResult.Status.SUCCESS -> {
                    // Cast to a nullable type so that missing data posts nothing instead of
                    // throwing.
                    val data = result.data as ThemeSettingsResult?

                    data?.let {
                        state.postValue(it)
                    }
                }
                else -> {}
            }
        }
    }

    fun saveTheme(themeSettings: ThemeSettings) {
        useCase.saveTheme(themeSettings)
        // Exhaustive over the three values, for example AUTOMATIC gives MODE_NIGHT_FOLLOW_SYSTEM,
        // which follows the device setting.
        val nightMode = when (themeSettings) {
            ThemeSettings.AUTOMATIC -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            ThemeSettings.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeSettings.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        }
        // Flag the theme change before the new night mode is applied
        AppXApp.ThemeState.themeChanged = true
        // Applies to the whole app and may recreate running AppCompat activities.
        AppCompatDelegate.setDefaultNightMode(nightMode)
        // postValue delivers later on the main thread, so this also works off the main thread.
        state.postValue(ThemeSettingsResult.Updated(themeSettings))
    }
}
