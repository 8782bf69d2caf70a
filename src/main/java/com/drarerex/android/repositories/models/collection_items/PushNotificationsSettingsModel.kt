/*
 * Holds one settings entry copied field by field from a PlaceholderFragment. Unlike the collection
 * items, it does not implement GenericModel and keeps type as a raw string; any field may be null.
 */
package com.drarerex.android.repositories.models.collection_items

import androidx.annotation.Keep
import fragment.PlaceholderFragment

@Keep
data class PushNotificationsSettingsModel(
        val id: String?,
        val type: String?,
        val slug: String?,
        val title: String?,
        val description: String?,
        val totalCount: Int?
) {

    constructor(fragment: PlaceholderFragment): this(
            id = fragment.id,
            type = fragment.type,
            slug = fragment.slug,
            title = fragment.title,
            description = fragment.description,
            totalCount = fragment.totalCount
    )

}
