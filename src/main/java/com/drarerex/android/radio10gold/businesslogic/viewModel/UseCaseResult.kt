package com.drarerex.android.radio10gold.businesslogic.viewModel

/**
 * One emission of a use case as the view models receive it: the item on SUCCESS, the error on ERROR.
 */
data class UseCaseResult(val status: Status, val data: Any?, val error: Throwable?) {
    enum class Status { SUCCESS, ERROR }
}
