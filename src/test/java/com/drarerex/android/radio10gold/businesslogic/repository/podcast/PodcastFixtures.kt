package com.drarerex.android.radio10gold.businesslogic.repository.podcast

import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.drarerex.android.repositories.models.collection_items.SortType
import com.drarerex.android.repositories.models.properties.ProgressModel
import java.lang.reflect.Proxy

/** An episode of 100 s; progress is the seconds listened, updatedAt when that was stored. */
fun episode(slug: String, progress: Int? = null, updatedAt: String? = null, completed: Boolean? = null) = ClipModel(
    id = slug, type = null, title = "Title $slug", slug = slug, images = listOf(), media = listOf(),
    durationSeconds = 100, publishDate = null,
    progress = progress?.let { ProgressModel(slug, slug, 100, it, completed, updatedAt) },
    description = null, descriptionMarkdown = null, parentTitle = "Podcast", parentSlug = "podcast",
    parentConfigs = listOf(), parentUserPreference = null, externalEmbeds = null
)

fun podcast(sortType: SortType, vararg episodes: ClipModel) = PodcastModel(
    "p", null, "Podcast", "podcast", listOf(), listOf(), listOf(), null, null, null, episodes.toList(), sortType
)

/** A player that records each call by name and answers the members in answers. */
class RecordingPlayer(private val answers: Map<String, Any?> = mapOf()) {
    val calls = mutableListOf<Pair<String, List<Any?>>>()
    val manager: AppXPlayerManager = Proxy.newProxyInstance(
        AppXPlayerManager::class.java.classLoader, arrayOf(AppXPlayerManager::class.java)
    ) { _, method, args ->
        calls.add(method.name to (args?.toList() ?: listOf()))
        answers[method.name]
    } as AppXPlayerManager

    fun args(name: String) = calls.single { it.first == name }.second
}
