/*
 * Maps a ClipCollectionModelV2 fragment into a ClipCollectionModel that implements
 * CollectionModel. Title and slug are copied, the type string is parsed into CollectionType, and
 * each clip overview is wrapped in a ClipModel. Collections built this way always have autoPlay
 * false.
 */
package com.drarerex.android.repositories.models.collections

import android.util.Log
import com.drarerex.android.repositories.RepositoryLogger
import com.drarerex.android.repositories.models.collection_items.ClipModel
import fragment.ClipCollectionModelV2
import java.util.Locale

data class ClipCollectionModel(
    override val title: String?,
    override val slug: String?,
    override val type: CollectionType?,
    override val items: List<ClipModel>,
    val autoPlay: Boolean
) : CollectionModel {

    constructor(fragment: ClipCollectionModelV2) : this(
        title = fragment.title,
        slug = fragment.slug,
        type = fragment.type?.let {
            try {
                // Uppercasing with Locale.ROOT makes the lookup independent of the device locale,
                // so "abc" is looked up as "ABC". A name with no matching constant makes valueOf
                // throw, which the catch below handles.
                CollectionType.valueOf(it.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                val message = "An unsupported ENUM found: $it for type of: ${CollectionType::class.java}"
                // An unknown type becomes null instead of failing the whole mapping. The error is
                // logged only when RepositoryLogger has logging enabled.
                if (RepositoryLogger.isLoggingEnabled) Log.println(Log.ERROR, "AppXRepository", message)
                null
            }
        },
        items = fragment.clips?.clips?.mapNotNull {
            // Null clips and clips without the overview fragment are dropped. A missing list
            // yields an empty one.
            it?.fragments?.clipModelOverviewV2?.let { clipModel -> ClipModel(clipModel) }
        } ?: listOf(),
        autoPlay = false,
    )
}
