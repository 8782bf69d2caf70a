/*
 * Turns a slug into a stream of overview states from OverviewRepository, starting with EmptyState
 * and ending in an ErrorState on failure.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import com.drarerex.android.repositories.OverviewRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class OverviewBySlugUseCase(
    private val repository: OverviewRepository
) : UseCase<String, OverviewState> {
    override fun execute(slug: String): Observable<OverviewState> {
        // Because startWith comes after subscribeOn, EmptyState is sent on the subscribing thread
        // before the repository runs. Later items arrive on the io thread, since there is no
        // observeOn.
        return repository.overviewBySlug(slug, cachePolicy = true)
            .map(OverviewReceivedMapper)
            .subscribeOn(Schedulers.io())
            .startWith(Observable.just(OverviewState.EmptyState))
            .onErrorReturn(ErrorStateMapper)
    }
}
