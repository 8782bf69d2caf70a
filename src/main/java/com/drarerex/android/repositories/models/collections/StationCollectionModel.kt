/*
 * Maps a StationCollectionModelV2 fragment into a station collection. Its defaulted constructor
 * parameters derive title, slug, type, items and options from the fragment, which is kept as a
 * private property. Unknown type strings become null, and null or incomplete station entries are
 * dropped.
 */
package com.drarerex.android.repositories.models.collections

import android.util.Log
import androidx.annotation.Keep
import com.drarerex.android.repositories.RepositoryLogger
import com.drarerex.android.repositories.models.collection_items.StationModel
import fragment.StationCollectionModelV2
import java.util.Locale

@Keep
data class StationCollectionModel(
    private val fragment: StationCollectionModelV2,
    override val title: String? = fragment.title,
    override val slug: String? = fragment.slug,
    override val type: CollectionType? = fragment.type?.let {
        try {
            CollectionType.valueOf(it.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            val message = "An unsupported ENUM found: $it for type of: ${CollectionType::class.java}"
            if (RepositoryLogger.isLoggingEnabled) Log.println(Log.ERROR, "AppXRepository", message)
            null
        }
    },
    override val items: List<StationModel> =
        fragment.getStations?.stations?.mapNotNull {
            // Entries without a stationModelV2 fragment are skipped, and a missing list becomes
            // empty.
            it?.fragments?.stationModelV2?.let { stationModel -> StationModel(stationModel) }
        }?.toMutableList() ?: mutableListOf(),
    val options: List<String> = fragment.options?.filterNotNull() ?: listOf()
) : CollectionModel {
    // Recomputed on each read from options, from which null entries were removed. The match is
    // exact and case-sensitive.
    val isLiveUpdateEnabled: Boolean
        get() = options.contains("liveUpdate")
}
