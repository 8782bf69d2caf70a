package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState
import com.drarerex.android.repositories.models.AppXErrorCode
import com.drarerex.android.repositories.models.AppXException
import io.reactivex.rxjava3.functions.Function

/**
 * A failed load becomes the episode's error state; errors other than AppXException count as
 * GENERAL_ERROR.
 */
object CollectionResultMapper : Function<Throwable, EpisodeViewState> {
    override fun apply(error: Throwable): EpisodeViewState =
        EpisodeViewState.EpisodeErrorState(error as? AppXException ?: AppXException(AppXErrorCode.GENERAL_ERROR, null))
}
