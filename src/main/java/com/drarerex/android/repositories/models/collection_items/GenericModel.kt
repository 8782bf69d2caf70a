/*
 * Gives every collection item one shared read surface: identity, media and image links, schedule
 * and playout, configs, user preference, and clip, show and live-stream queries. Implementations
 * supply most members. The default methods work out playback details from the media list alone:
 * whether video exists, the HD stream URI, and one audio stream URI picked by a fixed source
 * priority.
 */
package com.drarerex.android.repositories.models.collection_items

import androidx.annotation.Keep
import com.drarerex.android.repositories.models.properties.ConfigModel
import com.drarerex.android.repositories.models.properties.ExternalEmbedModel
import com.drarerex.android.repositories.models.properties.ImageModel
import com.drarerex.android.repositories.models.properties.MediaModel
import com.drarerex.android.repositories.models.properties.MediaSource
import com.drarerex.android.repositories.models.properties.ScheduleModel
import com.drarerex.android.repositories.models.properties.UserPreferenceModel

@Keep
interface GenericModel {

    val id: String
    val type: GraphModelType?
    val title: String?
    val slug: String?

    // links
    val media: List<MediaModel>
    val images: List<ImageModel>

    // schedule / playout
    fun schedule() : ScheduleModel?
    fun playout(): List<PlayoutModel>

    // config info
    val configs: List<ConfigModel>?

    // USER stats
    fun updatePlayout(newPlayout: List<PlayoutModel>)
    fun updateSchedule(newSchedule: ScheduleModel)
    var userPreference: UserPreferenceModel?

    /**
     *  CLIP settings
     */
    fun clipDuration(): Int?
    fun clipProgress(): Int?
    fun currentProgress(): Int?
    fun clipPublishDate(): String?
    fun isPodcastEpisode(): Boolean

    /**
     *  SHOW properties
     */
    val showMoreSlug: String?
    val showMoreTitle: String?
    val externalEmbedReference: ExternalEmbedModel?
    fun hasShowMore(): Boolean

    /**
     * Live streams config helpers
     */
    fun isLiveContent(): Boolean
    fun isMainStation(stationSlug: String?): Boolean

    /**
     * True when any media entry has an MP4 or HLS video source; an empty media list gives false.
     */
    fun hasVideo(): Boolean = media.any { it.source == MediaSource.VIDEO_MP4 || it.source == MediaSource.VIDEO_HLS }

    /**
     * Only the first MOUNT_POINT_HD entry is checked, and the result is true only when that
     * entry's uri is non-null.
     */
    fun hasHD(): Boolean = media.firstOrNull { it.source == MediaSource.MOUNT_POINT_HD }?.uri != null

    /**
     * associateBy keeps the last entry for each source, so if there are several HD entries this
     * returns the last one's uri, while hasHD checks the first.
     */
    fun hdStreamURI(): String? = media.associateBy({ it.source }, { it.uri })[MediaSource.MOUNT_POINT_HD]

    fun streamURI(): String? {
        // When sources repeat, later media entries overwrite earlier ones in this map.
        val groupBySource = media.associateBy({ it.source }, { it.uri })

        // priority order MOUNT_POINT, MP3, AAC, HLS, WMA
        val priorityUrl = listOf(
                MediaSource.MOUNT_POINT,
                MediaSource.AUDIO_MP3,
                MediaSource.AUDIO_AAC,
                MediaSource.AUDIO_HLS,
                MediaSource.AUDIO_WMA
        ).firstOrNull { groupBySource.containsKey(it) }

        // The first listed source found among the keys wins. For example, media with AUDIO_AAC and
        // AUDIO_HLS returns the AAC uri, and media with only video sources returns null.
        return priorityUrl?.let { groupBySource[it] }
    }

}
