/*
 * Turns a slug into overview states from SecondaryOverviewRepository, in the same order and with
 * the same threading and error handling as OverviewBySlugUseCase.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import com.drarerex.android.repositories.SecondaryOverviewRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class OverviewBySlugUseCaseTwo(
    private val repository: SecondaryOverviewRepository
) : UseCase<String, OverviewState> {
    override fun execute(slug: String): Observable<OverviewState> {
        // EmptyState comes first on the subscriber's thread; loaded collections follow on io, and
        // onErrorReturn, placed last, replaces any failure with one ErrorState.
        return repository.overviewBySlug(slug, cachePolicy = true)
            .map(OverviewReceivedMapperTwo)
            .subscribeOn(Schedulers.io())
            .startWith(Observable.just(OverviewState.EmptyState))
            .onErrorReturn(ErrorStateMapperTwo)
    }
}
