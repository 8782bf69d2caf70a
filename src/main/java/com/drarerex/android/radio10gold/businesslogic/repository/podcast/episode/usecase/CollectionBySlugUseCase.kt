package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase

import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import com.drarerex.android.repositories.ObservableFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.o
import io.reactivex.rxjava3.internal.operators.observable.s

class CollectionBySlugUseCase(
    private val repository: ObservableFactory
) : UseCase<String> {
    /**
     * The slug is the only input. The stream emits Any, so subscribers must check the type of each
     * emitted value.
     */
    override fun execute(slug: String): Observable<Any> {
        val collections = o(queryCollections(repository, null, slug), CollectionMapper)
            .g(AndroidSchedulers.mainThread())
        return s(collections, CollectionResultMapper)
    }
}
