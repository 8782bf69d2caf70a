package com.drarerex.android.radio10gold.businesslogic.viewModel

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each item of a use case to the callback as a SUCCESS result.
 */
class NextResultConsumer<OUT : Any>(private val callback: ((UseCaseResult) -> Unit)?) : Consumer<OUT> {
    override fun accept(item: OUT) {
        callback?.invoke(UseCaseResult(UseCaseResult.Status.SUCCESS, item, null))
    }
}
