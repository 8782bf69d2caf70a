/*
 * Wraps the current theme settings in ThemeSettingsResult.Loaded, emitting one result on
 * subscription and another for each themeChanges event. The params argument is ignored.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.themeSettings.usecase

import com.drarerex.android.radio10gold.businesslogic.manager.ThemeManager
import com.drarerex.android.radio10gold.businesslogic.repository.themeSettings.ThemeSettingsResult
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import io.reactivex.rxjava3.core.Observable

class ThemeSettingsUseCase(val appXSettingsManager: ThemeManager) : UseCase<Any, ThemeSettingsResult> {
    override fun execute(params: Any): Observable<ThemeSettingsResult> {
        // Merging just(Unit) first gives an immediate emission. Values from themeChanges are
        // ignored, and each one only triggers a fresh read of the settings.
        return Observable.merge(
            Observable.just(Unit),
            appXSettingsManager.themeChanges
        ).flatMap {
            Observable.just(
                ThemeSettingsResult.Loaded(
                    appXSettingsManager.getThemeSettings()
                )
            )
        }
    }

}
