/*
 * Adapts a campaign fragment to the GenericModel interface so it can sit in collections alongside
 * playable items. The secondary constructor copies id, title, uri, images, configs and options out
 * of the fragment and also keeps the fragment itself. Type, slug, media and userPreference start
 * out null or empty. Every playback, schedule and show-more member answers with a fixed null,
 * false or empty value, and both update calls discard their input, so a campaign never reports
 * live state or progress.
 */
package com.drarerex.android.repositories.models.collection_items

import com.drarerex.android.repositories.models.properties.ConfigModel
import com.drarerex.android.repositories.models.properties.ExternalEmbedModel
import com.drarerex.android.repositories.models.properties.ImageModel
import com.drarerex.android.repositories.models.properties.MediaModel
import com.drarerex.android.repositories.models.properties.ScheduleModel
import com.drarerex.android.repositories.models.properties.UserPreferenceModel
import fragment.CampaignModelV2

data class CampaignModel(
    val fragment: CampaignModelV2,
    override val id: String,
    override val type: GraphModelType?,
    override val title: String?,
    override val slug: String?,
    override val media: List<MediaModel>,
    override val images: List<ImageModel>,
    override val configs: List<ConfigModel>,
    override var userPreference: UserPreferenceModel?,
    val uri: String?,
    val dynamicPopupJson: String?,
    val options: List<String>
) : GenericModel {
    override fun clipDuration(): Int? = null

    override fun clipProgress(): Int? = null
    override fun playout(): List<PlayoutModel> = emptyList()

    override val externalEmbedReference: ExternalEmbedModel?
        get() = null
    override val showMoreSlug: String?
        get() = null
    override val showMoreTitle: String?
        get() = null

    override fun hasShowMore(): Boolean = false

    override fun schedule(): ScheduleModel? = null
    override fun isLiveContent(): Boolean = false
    override fun isPodcastEpisode(): Boolean = false
    override fun isMainStation(stationSlug: String?): Boolean = false

    /**
     * Ignores the new playout, so playout() keeps returning an empty list after this call.
     */
    override fun updatePlayout(newPlayout: List<PlayoutModel>) {}

    override fun updateSchedule(newSchedule: ScheduleModel) {}

    override fun currentProgress(): Int? = null

    override fun clipPublishDate(): String? = null

    constructor(fragment: CampaignModelV2) : this(
        fragment = fragment,
        id = fragment.id,
        type = null,
        title = fragment.title,
        slug = null,
        media = emptyList(),
        images = fragment.images?.mapNotNull { it?.fragments?.imageModelV2?.let { ImageModel(it) } }
            ?: emptyList(),
        configs = fragment.config?.map { ConfigModel(it?.fragments?.configModelV2) }
            ?: emptyList(),
        userPreference = null,
        uri = fragment.uri,
        dynamicPopupJson = fragment.dynamicPopupJson.toString(),
        options = fragment.options?.filterNotNull() ?: emptyList()
    )
}
