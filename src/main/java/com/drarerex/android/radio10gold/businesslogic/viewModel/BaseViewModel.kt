/*
 * Gives a ViewModel a LiveData state and runs RxJava use cases. Their subscriptions are collected
 * in one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.drarerex.android.radio10gold.businesslogic.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel<Data> : ViewModel() {
	val state = MutableLiveData<Data>()
	private val disposables : CompositeDisposable = CompositeDisposable()

	override fun onCleared() {
		disposables.dispose()
	}

	/**
	 * Both execute and subscribe forward here unchanged. Each subscription is added to disposables
	 * so that onCleared can stop it.
	 */
	fun <IN, OUT : Any> runUseCase(useCase: UseCase<IN, OUT>, params: IN,
					 callback: ((UseCaseResult) -> Unit)?) {
		val disposable = useCase.execute(params).subscribe(
			NextResultConsumer<OUT>(callback), ErrorResultConsumer<OUT>(this, callback))

		disposables.add(disposable)
	}

	fun <IN, OUT : Any> execute(useCase: UseCase<IN, OUT>, params: IN, callback: ((UseCaseResult) -> Unit)?) =
		runUseCase(useCase, params, callback)

	fun <IN, OUT : Any> subscribe(useCase: UseCase<IN, OUT>, params: IN, callback: ((UseCaseResult) -> Unit)?) =
		runUseCase(useCase, params, callback)

	/**
	 * Sets the value inside a Main-dispatcher coroutine, so this may be called from any thread,
	 * even though LiveData's value setter itself needs the main thread.
	 */
	fun updateState(data: Data) {
		viewModelScope.launch(Dispatchers.Main) {
			state.value = data
		}
	}

	fun setState(data: Data) = updateState(data)
}
