package com.drarerex.android.repositories.models.collection_items

import fragment.ConfigModelV2
import fragment.ImageModelV2
import fragment.UserPreferenceModelV2

/**
 * A collection item as an empty collection lists it, in the shape PodcastModel reads. As a plain
 * class, two instances are never equal.
 */
class EmptyCollectionItem(
    val id: String,
    val type: String?,
    val title: String?,
    val slug: String?,
    val images: List<Image?>?,
    val config: List<Config?>?,
    val userPreference: UserPreference?
) {
    class Image(val fragments: Fragments) {
        class Fragments(val imageEmptyCollectionFragment: ImageModelV2?)
    }

    class Config(val fragments: Fragments) {
        class Fragments(val configEmptyCollectionFragment: ConfigModelV2?)
    }

    class UserPreference(val fragments: Fragments) {
        class Fragments(val userPreferenceEmptyCollectionFragment: UserPreferenceModelV2?)
    }
}
