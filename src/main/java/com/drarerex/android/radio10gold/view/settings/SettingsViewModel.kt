/*
 * Exposes the settings use case through injection and inherits state handling for settings events
 * from BaseViewModel, adding no behaviour of its own.
 */
package com.drarerex.android.radio10gold.view.settings

import com.drarerex.android.radio10gold.businesslogic.repository.settings.SettingsEvent
import com.drarerex.android.radio10gold.businesslogic.repository.settings.usecase.SettingsUseCase
import com.drarerex.android.radio10gold.businesslogic.viewModel.BaseViewModel
import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    val settingsUseCase: SettingsUseCase
) : BaseViewModel<SettingsEvent>() {


}
