package com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions

/**
 * States of the developer options screen; index is the position of the chosen environment.
 */
sealed class DeveloperOptionsState {
    data class OptionSelected(val index: Int) : DeveloperOptionsState()
    object RestartRequested : DeveloperOptionsState()
    data class ErrorState(val error: Throwable?) : DeveloperOptionsState()
}
