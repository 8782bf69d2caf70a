/*
 * Turns a podcast collection fragment into a collection model carrying its title, slug, type,
 * description and podcast items. The secondary constructor does all the reading; the primary one
 * lets callers build or copy the model directly.
 */
package com.drarerex.android.repositories.models.collections

import android.util.Log
import androidx.annotation.Keep
import com.drarerex.android.repositories.RepositoryLogger
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import fragment.PodcastCollectionModelV2

@Keep
data class PodcastCollectionModel(
    override val title: String?,
    override val slug: String?,
    override val type: CollectionType?,
    override var items: List<PodcastModel>,
    val description: String?
) : CollectionModel {
    constructor(fragment: PodcastCollectionModelV2) : this(
        title = fragment.title,
        slug = fragment.slug,
        type = fragment.type.toCollectionType(),
        items = fragment.getPodcasts?.podcasts.toPodcastModels(),
        description = fragment.description
    )
}

// Unknown type strings are logged and mapped to null.
private fun String?.toCollectionType(): CollectionType? =
    this?.let {
        try {
            CollectionType.valueOf(it.uppercase())
        } catch (e: Exception) {
            val message = "An unsupported ENUM found: $it for type of: ${CollectionType::class.java}"
            if (RepositoryLogger.isEnabled) {
                Log.println(Log.ERROR, "AppXRepository", message)
            }
            null
        }
    }

private fun List<PodcastCollectionModelV2.Podcast?>?.toPodcastModels(): List<PodcastModel> =
    this?.filterNotNull()?.mapNotNull {
        val podcastModelOverviewV2 = it.fragments?.podcastModelOverviewV2
        // Entries without an overview fragment are dropped, so the item count can be lower than
        // the source count.
        return@mapNotNull if (podcastModelOverviewV2 != null) PodcastModel(podcastModelOverviewV2) else null
    }?.toMutableList() ?: mutableListOf()
