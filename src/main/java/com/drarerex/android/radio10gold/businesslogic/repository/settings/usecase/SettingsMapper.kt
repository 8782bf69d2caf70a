/*
 * Turns each Unit signal into a single-item Observable of the current theme settings.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.settings.usecase

import com.drarerex.android.radio10gold.constants.ThemeSettings as Theme
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SettingsMapper<T, R>(val useCase: SettingsUseCase) : Function<Unit, Observable<Theme>> {

    /**
     * The settings are read each time apply runs, not when the mapper is built.
     */
    @Throws(Exception::class)
    override fun apply(unit: Unit): Observable<Theme> = Observable.just(useCase.appXSettingsManager.getThemeSettings())

}
