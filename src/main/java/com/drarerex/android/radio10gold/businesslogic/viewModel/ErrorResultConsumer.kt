package com.drarerex.android.radio10gold.businesslogic.viewModel

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Hands the error that ends a use case to the callback as an ERROR result.
 */
class ErrorResultConsumer<OUT>(private val viewModel: BaseViewModel<*>,
                               private val callback: ((UseCaseResult) -> Unit)?) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "${viewModel.javaClass.simpleName}: use case failed")
        callback?.invoke(UseCaseResult(UseCaseResult.Status.ERROR, null, error))
    }
}
