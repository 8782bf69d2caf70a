package com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.usecase

import android.content.SharedPreferences
import com.drarerex.android.radio10gold.businesslogic.repository.settings.devoptions.DeveloperOptionsState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import io.reactivex.rxjava3.core.Observable

/**
 * Reads the chosen environment: the index that the environment startup worker applies on the next
 * start (0 when none was chosen).
 */
class DevOptionsUseCase(private val sharedPreferences: SharedPreferences) : UseCase<Any, DeveloperOptionsState> {
    override fun execute(params: Any): Observable<DeveloperOptionsState> {
        return Observable.fromCallable<DeveloperOptionsState> {
            DeveloperOptionsState.OptionSelected(sharedPreferences.getInt(ENVIRONMENT_INDEX_KEY, 0))
        }.onErrorReturn { DeveloperOptionsState.ErrorState(it) }
    }

    companion object {
        const val ENVIRONMENT_INDEX_KEY = "environment_index_key"
    }
}
