/*
 * Saves the chosen environment index to shared preferences and reports it back as the selected
 * option, or as an error state if saving throws.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.usecase

import android.content.SharedPreferences
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.DeveloperOptionsState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import io.reactivex.rxjava3.core.Observable

/**
 * Stores the environment chosen by its index; it is used from the next start on.
 */
class DevOptionsPreferencesUseCase(private val sharedPreferences: SharedPreferences) : UseCase<Int, DeveloperOptionsState> {
    override fun execute(params: Int): Observable<DeveloperOptionsState> {
        return Observable.fromCallable<DeveloperOptionsState> {
            // apply writes to disk in the background, so the state is emitted without waiting for
            // the write to finish.
            sharedPreferences.edit().putInt(DevOptionsUseCase.ENVIRONMENT_INDEX_KEY, params).apply()
            DeveloperOptionsState.OptionSelected(params)
        }.onErrorReturn { DeveloperOptionsState.ErrorState(it) }
    }
}
