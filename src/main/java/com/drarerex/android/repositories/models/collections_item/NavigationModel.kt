/*
 * Maps a TabNavigationQuery.Navigation into a mutable NavigationModel, using private extension
 * helpers that turn nullable query lists into non-null lists and turn the query's reference into a
 * NavigationItemModel. The title is copied directly, and options keep the query's nullability.
 */
package com.drarerex.android.repositories.models.collections_item

import androidx.annotation.Keep
import com.drarerex.android.repositories.models.collections.NavigationItemModel
import com.drarerex.android.repositories.models.properties.ImageModel
import unnamed.TabNavigationQuery

@Keep
data class NavigationModel(
    var title: String,
    var images: List<ImageModel>,
    var options: List<String>?,
    val slugAliases: List<String>,
    var reference: NavigationItemModel?
) {
    /**
     * All cleaning of the query's nullable lists and its reference happens here, so the primary
     * constructor receives finished values.
     */
    constructor(model: TabNavigationQuery.Navigation) : this(
        title = model.title,
        images = model.images.imagesOf(),
        options = model.options,
        slugAliases = model.slugAliases.slugAliasesOf(),
        reference = model.reference.referenceOf()
    )

    companion object {
        // Null entries are filtered out first, which is why the !! cannot fail, and a null list
        // becomes empty, so ImageModel never receives null.
        private fun List<TabNavigationQuery.Image?>?.imagesOf(): List<ImageModel> {
            return this
                ?.filter { it != null }
                ?.map { ImageModel(it!!) } ?: listOf()
        }

        // Works the same way as imagesOf: nulls are dropped and a missing list becomes empty.
        private fun List<String?>?.slugAliasesOf(): List<String> {
            return this?.filter { it != null }?.map { it!! } ?: listOf()
        }

        // A null reference gives null; otherwise a NavigationItemModel is always returned, even
        // when neither asPage nor asOverviewCollection is present, in which case slug, title and
        // typeName are all null.
        private fun TabNavigationQuery.Reference?.referenceOf(): NavigationItemModel? {
            if (this == null) return null
            val pageRef = this.asPage
            val collectionRef = this.asOverviewCollection
            // The collection reference wins whenever it is present, even if its fields are null
            return NavigationItemModel().apply {
                slug = if (collectionRef != null) collectionRef.slug else pageRef?.slug
                title = if (collectionRef != null) collectionRef.title else pageRef?.title
                typeName = if (collectionRef != null) collectionRef.typename else pageRef?.typename
            }
        }
    }
}
