/*
 * Builds one overview collection model from either of two screen query results or from a
 * collection fragment. The two query constructors read title, type, slug and sections from a
 * nullable root, so a missing collection or page gives null fields and an empty section list. Type
 * strings go through a file-private lookup that turns unknown names into null.
 */
package com.drarerex.android.repositories.models.collections

import android.util.Log
import androidx.annotation.Keep
import com.drarerex.android.repositories.RepositoryLogger
import com.drarerex.android.repositories.models.collection_items.SectionModel
import fragment.OverviewCollectionModel2
import unnamed.RootScreenOverviewDataQuery
import unnamed.RootScreenPageDataQuery

@Keep
data class OverviewCollectionModel(
    var title: String?,
    var type: CollectionType?,
    var slug: String?,
    var sections: List<SectionModel>
) {
    /**
     * Only an overview-typed collection supplies data; any other collection shape yields nulls and
     * no sections.
     */
    constructor(model: RootScreenOverviewDataQuery.Data) : this(
        model.collection?.asOverviewCollection?.title,
        model.collection?.asOverviewCollection?.type.toCollectionType(),
        model.collection?.asOverviewCollection?.slug,
        model.collection?.asOverviewCollection?.sections.toOverviewSections()
    )

    constructor(model: RootScreenPageDataQuery.Data) : this(
        model.page?.title,
        model.page?.type.toCollectionType(),
        model.page?.slug,
        model.page?.sections.toPageSections()
    )

    /**
     * The fragment carries no sections here, so the model always starts with an empty list.
     */
    constructor(fragment: OverviewCollectionModel2) : this(
        title = fragment.title,
        type = fragment.type.toCollectionType(),
        slug = fragment.slug,
        sections = emptyList()
    )
}

// Unknown type strings are logged and mapped to null.
private fun String?.toCollectionType(): CollectionType? =
    this?.let {
        try {
            // For example, "showCollection" becomes "SHOWCOLLECTION" and matches; "video" throws
            // from valueOf and lands in the catch.
            CollectionType.valueOf(it.uppercase())
        } catch (e: Exception) {
            val message = "An unsupported ENUM found: $it for type of: ${CollectionType::class.java}"
            // Logging is gated by the shared repository flag, but the null result does not depend
            // on it.
            if (RepositoryLogger.isEnabled) {
                Log.println(Log.ERROR, "AppXRepository", message)
            }
            null
        }
    }

/**
 * Null input gives an empty list; null entries are dropped before conversion, and sections whose
 * converted collection is null are dropped after it.
 */
private fun List<RootScreenOverviewDataQuery.Section?>?.toOverviewSections(): List<SectionModel> =
    this?.filterNotNull()?.map { SectionModel(it.fragments.sectionModelV2) }?.filter { it.collection != null }
        ?: emptyList()

private fun List<RootScreenPageDataQuery.Section?>?.toPageSections(): List<SectionModel> =
    this?.filterNotNull()?.map { SectionModel(it.fragments.sectionModelV2) }?.filter { it.collection != null }
        ?: emptyList()
