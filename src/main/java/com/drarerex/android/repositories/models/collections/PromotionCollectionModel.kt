/*
 * Wraps a PromotionCollectionModelV2 fragment as a CollectionModel, filling slug, type and items
 * from it through default parameter values, so callers usually pass only the fragment and title
 * stays null unless given.
 */
package com.drarerex.android.repositories.models.collections

import android.util.Log
import com.drarerex.android.repositories.RepositoryFlags.DebugConfig
import com.drarerex.android.repositories.models.collection_items.PromotionModel
import fragment.PromotionCollectionModelV2

data class PromotionCollectionModel(
    val fragment: PromotionCollectionModelV2,
    override val title: String? = null,
    override val slug: String? = fragment.slug,
    override val type: CollectionType? = fragment.type?.let {
        try {
            // The fragment's string is upper-cased before matching constant names, so "abc" is
            // looked up as ABC; a string with no matching constant throws and is turned into null
            // below, and it is logged only when DebugConfig is enabled.
            CollectionType.valueOf(it.uppercase())
        } catch (e: Exception) {
            val message = "An unsupported ENUM found: $it for type of: ${CollectionType::class.java}"
            if (DebugConfig.isEnabled) {
                Log.println(Log.ERROR, "AppXRepository", message)
            }
            null
        }
    },
    override val items: List<PromotionModel> = fragment.getPromotions?.promotions?.mapNotNull {
        it?.fragments?.promotionModelOverviewV2?.let { fragment ->
            PromotionModel(fragment)
        }
    } ?: listOf()
) : CollectionModel
