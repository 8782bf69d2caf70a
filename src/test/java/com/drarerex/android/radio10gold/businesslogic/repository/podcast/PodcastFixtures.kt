/*
 * Builds minimal ClipModel and PodcastModel values for the podcast tests. Each episode uses its
 * slug as id and as title suffix, so tests can identify it by slug or by "Title <slug>". Progress
 * is only attached when a value is given, with the same 100-second duration.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast

import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.drarerex.android.repositories.models.collection_items.SortType
import com.drarerex.android.repositories.models.properties.ProgressModel

/** An episode of 100 s; progress is the seconds listened, updatedAt when that was stored. */
fun episode(slug: String, progress: Int? = null, updatedAt: String? = null, completed: Boolean? = null) = ClipModel(
    id = slug, type = null, title = "Title $slug", slug = slug, images = listOf(), media = listOf(),
    durationSeconds = 100, publishDate = null,
    progress = progress?.let { ProgressModel(slug, slug, 100, it, completed, updatedAt) },
    description = null, descriptionMarkdown = null, parentTitle = "Podcast", parentSlug = "podcast",
    parentConfigs = listOf(), parentUserPreference = null, externalEmbeds = null
)

/**
 * Every field except the episode list and the sort type is fixed. The podcast's slug "podcast"
 * matches each episode's parentSlug.
 */
fun podcast(sortType: SortType, vararg episodes: ClipModel) = PodcastModel(
    "p", null, "Podcast", "podcast", listOf(), listOf(), listOf(), null, null, null, episodes.toList(), sortType
)
