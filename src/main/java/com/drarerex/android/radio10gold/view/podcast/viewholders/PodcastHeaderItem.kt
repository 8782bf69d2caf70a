package com.drarerex.android.radio10gold.view.podcast.viewholders

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastPlayButtonState
import com.drarerex.android.repositories.models.properties.ImageModel

/**
 * The podcast page's header row. The play button's state changes with the player.
 */
class PodcastHeaderItem(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val images: List<ImageModel>?,
    var playButtonState: PodcastPlayButtonState
)
