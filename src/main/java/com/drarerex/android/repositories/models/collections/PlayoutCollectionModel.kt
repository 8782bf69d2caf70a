/*
 * Wraps a playout collection fragment as a collection model whose every field defaults to a value
 * read from that fragment. Constructing it with the fragment alone therefore fills title, slug,
 * type, playout items, parent and options.
 */
package com.drarerex.android.repositories.models.collections

import android.util.Log
import androidx.annotation.Keep
import com.drarerex.android.repositories.RepositoryLogger
import com.drarerex.android.repositories.models.collection_items.PlayoutModel
import fragment.PlayoutCollectionModel2

@Keep
data class PlayoutCollectionModel(
    private val fragment: PlayoutCollectionModel2,
    override val title: String? = fragment.title,
    override val slug: String? = fragment.slug,
    override val type: CollectionType? = fragment.type.toCollectionType(),
    override val items: MutableList<PlayoutModel> = fragment.getPlayouts.playouts.toPlayoutModels().toMutableList(),
    val playoutParent: PlayoutCollectionModel2.PlayoutParent = fragment.playoutParent,
    val options: List<String> = fragment.options?.filterNotNull() ?: emptyList()
) : CollectionModel {

    /**
     * Recomputed on each read; only the exact string "liveUpdate" turns it on.
     */
    val isLiveUpdateEnabled: Boolean get() = options.contains("liveUpdate")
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

private fun List<PlayoutCollectionModel2.Playout?>?.toPlayoutModels(): List<PlayoutModel> =
    this?.filterNotNull()?.mapNotNull {
        val playoutModelV2 = it.fragments?.playoutModelV2
        return@mapNotNull if (playoutModelV2 != null) PlayoutModel(playoutModelV2) else null
    }?.toMutableList() ?: mutableListOf()
