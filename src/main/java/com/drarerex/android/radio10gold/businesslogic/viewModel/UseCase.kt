package com.drarerex.android.radio10gold.businesslogic.viewModel

/**
 * Implementations return a stream that runUseCase subscribes to and disposes when cleared.
 */
interface UseCase<Params, Type> {
    fun execute(params: Params): io.reactivex.rxjava3.core.e<Type>
}
