/*
 * Adapts a PlayoutModelV2 fragment into a GenericModel that also satisfies Playout, so a playout
 * can sit beside other collection items. The secondary constructor copies the fragment's own
 * fields and runs two private mappers for the nested track and item. Every other GenericModel
 * member takes a default or a fixed answer, since a playout here carries no media, schedule,
 * progress or nested playout of its own.
 */
package com.drarerex.android.repositories.models.collection_items

import com.drarerex.android.repositories.models.properties.ConfigModel
import com.drarerex.android.repositories.models.properties.ExternalEmbedModel
import com.drarerex.android.repositories.models.properties.ImageModel
import com.drarerex.android.repositories.models.properties.MediaModel
import com.drarerex.android.repositories.models.properties.Playout
import com.drarerex.android.repositories.models.properties.ScheduleModel
import com.drarerex.android.repositories.models.properties.TrackModel
import com.drarerex.android.repositories.models.properties.UserPreferenceModel
import fragment.PlayoutModelV2

data class PlayoutModel(
    override val id: String,
    val track: TrackModel?,
    val broadcastDate: String,
    val item: PlayoutItem?,
    val playoutType: String,
    override val type: GraphModelType? = null,
    override val title: String? = null,
    override val slug: String? = null,
    override val media: List<MediaModel> = emptyList(),
    override val images: List<ImageModel> = emptyList(),
    override val configs: List<ConfigModel> = emptyList(),
    override var userPreference: UserPreferenceModel? = null
) : GenericModel, Playout {

    /**
     * Only id, track, broadcastDate, item and playoutType come from the fragment; type, title,
     * slug, media, images, configs and userPreference keep their defaults of null or empty.
     */
    constructor(playout: PlayoutModelV2) : this(
        id = playout.id,
        track = mapTrackModel(playout.track),
        broadcastDate = playout.broadcastDate,
        item = mapPlayoutItem(playout.item),
        playoutType = playout.playoutType
    )

    /**
     * Declared in the body rather than the primary constructor, these stay out of equals,
     * hashCode, copy and toString.
     */
    override val showMoreSlug: String? = null
    override val showMoreTitle: String? = null
    override val externalEmbedReference: ExternalEmbedModel? = null

    override fun isPodcastEpisode(): Boolean = false

    override fun isLiveContent(): Boolean = false

    override fun isMainStation(station: String?): Boolean = false

    override fun hasShowMore(): Boolean = false

    override fun clipProgress(): Int? = null

    override fun clipDuration(): Int? = null

    override fun currentProgress(): Int? = null

    override fun clipPublishDate(): String? = null

    override fun playout(): List<PlayoutModel> = emptyList()

    /**
     * Discards its argument, so playout() stays empty after any update.
     */
    override fun updatePlayout(newPlayout: List<PlayoutModel>) {}

    override fun schedule(): ScheduleModel? = null

    override fun updateSchedule(newSchedule: ScheduleModel) {}
}

/**
 * Returns null when the track, its fragments or trackModelV2 is missing. A null images list
 * becomes empty, and entries without imageModelV2 are dropped, so images of [image, null, image]
 * yield two ImageModels.
 */
private fun mapTrackModel(track: PlayoutModelV2.Track?): TrackModel? {
    val fragment = track?.fragments?.trackModelV2 ?: return null
    return TrackModel(
        id = fragment.id,
        artistName = fragment.artistName,
        title = fragment.title,
        images = fragment.images?.mapNotNull { it?.fragments?.imageModelV2?.let(::ImageModel) } ?: emptyList()
    )
}

/**
 * A null item gives null; otherwise only the title is carried over.
 */
private fun mapPlayoutItem(item: PlayoutModelV2.Item?): PlayoutItem? = item?.let {
    PlayoutItem(
        title = it.title
    )
}
