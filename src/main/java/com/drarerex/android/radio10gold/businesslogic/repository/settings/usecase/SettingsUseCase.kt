/*
 * Emits the current theme settings once on subscription and again after each themeChanges event,
 * re-reading them every time through SettingsMapper.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.settings.usecase

import com.drarerex.android.radio10gold.businesslogic.manager.ThemeManager
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import com.drarerex.android.radio10gold.constants.ThemeSettings as Theme
import io.reactivex.rxjava3.core.Observable

class SettingsUseCase(val appXSettingsManager: ThemeManager) : UseCase<Unit, Theme> {
    override fun execute(params: Unit): Observable<Theme> {
        // The leading just(Unit) lets a subscriber get settings at once, without waiting for the
        // first change.
        return Observable.merge(
            Observable.just(Unit),
            appXSettingsManager.themeChanges
        )
            .flatMap(SettingsMapper<Any, Any>(this))
    }
}
