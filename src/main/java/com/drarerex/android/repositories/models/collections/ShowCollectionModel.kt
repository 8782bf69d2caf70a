/*
 * Maps a NestedFragments fragment into a show collection whose constructor defaults derive every
 * field from that fragment, so callers normally pass only the fragment. Each show is wrapped in a
 * ShowModel together with the first external embed found in the parent station's references. The
 * options list drives isLiveUpdateEnabled. filterOnAir returns an anonymous CollectionModel
 * holding only the shows that are on air.
 */
package com.drarerex.android.repositories.models.collections

import android.util.Log
import androidx.annotation.Keep
import com.drarerex.android.repositories.RepositoryLogger
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.ShowModel
import com.drarerex.android.repositories.models.properties.ExternalEmbedModel
import fragment.NestedFragments
import java.util.Locale

@Keep
data class ShowCollectionModel(

    val fragment: NestedFragments,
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
    override val items: MutableList<ShowModel> = fragment.getShows?.shows?.mapNotNull {
        // Embeds come from the parent station rather than from the show, so every show in the list
        // receives the same first embed. A reference that is not an external embed still yields a
        // model whose id and type are null.
        val embeds =
            fragment.showParent?.asStation?.references?.map {
                ExternalEmbedModel(
                    embedId = it?.asExternalEmbed?.embedId,
                    embedType = it?.asExternalEmbed?.embedType,
                )
            }
        // Shows without the showModelV2 fragment are dropped. When the parent is not a station,
        // embeds is null, so no embed is passed.
        it?.fragments?.showModelV2?.let { showModel -> ShowModel(showModel, embeds?.firstOrNull()) }
    }?.toMutableList() ?: mutableListOf(),
    val showParent: NestedFragments.ShowParent? = fragment.showParent,
    val options: List<String> = fragment.options?.filterNotNull() ?: listOf()
) : CollectionModel {

    val isLiveUpdateEnabled: Boolean
        get() = options.contains("liveUpdate")

    // The filter runs once, when the object is built, so the result is a snapshot. Later changes
    // to the mutable items list, or to a show's on-air state, do not appear in it.
    fun filterOnAir() = object : CollectionModel {
        override val title: String? = this@ShowCollectionModel.title
        override val slug: String?  = this@ShowCollectionModel.slug
        override val type: CollectionType?  = this@ShowCollectionModel.type
        override val items: List<GenericModel> =
            this@ShowCollectionModel.items.filter { it.isOnAir() }
        val options: List<String> = this@ShowCollectionModel.options
    }
}
