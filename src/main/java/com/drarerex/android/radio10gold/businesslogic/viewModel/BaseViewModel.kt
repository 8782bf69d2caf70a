package com.drarerex.android.radio10gold.businesslogic.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.x
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every subscription started through runUseCase lives until onCleared disposes them all together.
 */
open class BaseViewModel<Data> : ViewModel() {
	val state = x<Data>()
	private val disposables : CompositeDisposable = CompositeDisposable()

	override fun onCleared() {
		disposables.dispose()
	}

	fun <IN, OUT> runUseCase(useCase: UseCase<IN, OUT>, params: IN,
					 callback: (UseCaseResult<OUT, Throwable>) -> Any) {
		// The same callback goes to both consumers, so callers handle results and errors in one
		// place.
		val disposable = useCase.execute(params).subscribe(
			NextResultConsumer<OUT>(callback), ErrorResultConsumer<OUT>(this, callback))

		disposables.b(disposable)
	}

	fun updateState(data: Data) {
		// Launched on the main dispatcher, so updateState can be called from any thread.
		viewModelScope.launch(Dispatchers.Main) {
			state.k(data)
		}
	}
}
