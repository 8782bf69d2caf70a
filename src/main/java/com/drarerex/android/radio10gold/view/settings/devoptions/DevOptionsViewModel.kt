package com.drarerex.android.radio10gold.view.settings.devoptions

import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.DeveloperOptionsState
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.usecase.DevOptionsPreferencesUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.usecase.DevOptionsUseCase
import com.drarerex.android.radio10gold.businesslogic.viewModel.BaseViewModel
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCaseResult
import com.drarerex.android.repositories.ApiConfig

/**
 * The developer options: the chosen environment (read and stored by index) and the Apollo cache.
 * Each result reaches the screen through state.
 */
class DevOptionsViewModel(
    private val devOptionsPreferencesUseCase: DevOptionsPreferencesUseCase,
    private val devOptionsUseCase: DevOptionsUseCase
) : BaseViewModel<DeveloperOptionsState>() {

    fun loadEnvironments() {
        execute(devOptionsUseCase, Unit, ::postResult)
    }

    fun selectOption(index: Int) {
        execute(devOptionsPreferencesUseCase, index, ::postResult)
    }

    /**
     * Empties the HTTP cache of the cached client; the next queries go to the server.
     */
    fun clearApolloCache() {
        try {
            ApiConfig.apolloClient.clearHttpCache()
        } catch (e: Exception) {
            state.postValue(DeveloperOptionsState.ErrorState(e))
        }
    }

    private fun postResult(result: UseCaseResult) {
        when (result.status) {
            UseCaseResult.Status.SUCCESS -> (result.data as DeveloperOptionsState?)?.let { state.postValue(it) }
            else -> state.postValue(DeveloperOptionsState.ErrorState(result.error))
        }
    }
}
