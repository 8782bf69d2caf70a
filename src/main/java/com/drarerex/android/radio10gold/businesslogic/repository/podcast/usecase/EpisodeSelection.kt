package com.drarerex.android.radio10gold.businesslogic.repository.podcast.usecase

import com.drarerex.android.repositories.models.collection_items.ClipModel

/**
 * The episode to play, the episodes in the order they are played, and its index in that order.
 */
data class EpisodeSelection(
    val clip: ClipModel,
    val episodes: List<ClipModel>,
    val podcastSlug: String?,
    val index: Int
)
