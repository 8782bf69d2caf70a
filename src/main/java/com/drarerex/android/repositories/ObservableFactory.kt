/*
 * Builds Rx observables for podcast, episode and station queries by passing each Apollo query to
 * the observe helper with a callback that wraps the supplied emitter. All three methods use
 * ApiConfig.apolloClient, so that client must be assigned before any of them is called.
 */
package com.drarerex.android.repositories

import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.PlayoutModel
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.drarerex.android.repositories.models.properties.ScheduleModel
import io.reactivex.rxjava3.core.Observable
import unnamed.PodcastEpisodeQuery
import unnamed.PodcastQuery
import unnamed.StationPlayoutAndScheduleQuery

class ObservableFactory {
    /**
     * The podcast with its episodes.
     */
    fun slugObservable(slug: String): Observable<PodcastModel> {
        return ApiConfig.apolloClient.observe(PodcastQuery(slug)) { PodcastCallback(it) }
    }

    /**
     * One podcast episode.
     */
    fun episodeObservable(slug: String): Observable<ClipModel> {
        return ApiConfig.apolloClient.observe(PodcastEpisodeQuery(slug)) { ClipCallback(it) }
    }

    /**
     * The station's current schedule entry and its latest playouts.
     */
    fun getStationPlayout(slug: String): Observable<Pair<ScheduleModel?, List<PlayoutModel>>> {
        // The schedule in the pair may be null and the playout list may be empty, because
        // StationCallback emits a value rather than an error when data is missing.
        return ApiConfig.apolloClient.observe(StationPlayoutAndScheduleQuery(slug)) { StationCallback(it) }
    }
}
