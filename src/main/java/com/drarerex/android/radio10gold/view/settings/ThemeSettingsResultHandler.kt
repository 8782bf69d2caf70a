/*
 * Receives a use case result and, only when its status is success, passes the returned theme
 * settings to the view model as a theme-changed event.
 */
package com.drarerex.android.radio10gold.view.settings

import com.drarerex.android.radio10gold.businesslogic.repository.settings.SettingsEvent
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCaseResult
import com.drarerex.android.radio10gold.constants.ThemeSettings

class ThemeSettingsResultHandler(private val viewModel: SettingsViewModel) : Function1<UseCaseResult, Unit> {
    override fun invoke(result: UseCaseResult) {
        if (result.status == UseCaseResult.Status.SUCCESS) {
            (result.data as ThemeSettings?)?.let {
                viewModel.updateState(SettingsEvent.ThemeSettingsChangedEvent(it))
            }
        }
    }
}
