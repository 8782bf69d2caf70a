/*
 * Builds a GenericModel for a promotion from a PromotionModelOverviewV2 fragment, keeping the raw
 * fragment and reference beside fields derived from them. The secondary constructor does all the
 * derivation: it maps images, reads auto-play from options, and probes the reference for a
 * campaign, podcast or overview collection, turning each into its own model or leaving it null.
 * The remaining GenericModel members answer with fixed null, false or empty values and ignore
 * updates.
 */
package com.drarerex.android.repositories.models.collection_items

import com.drarerex.android.repositories.models.collections.OverviewCollectionModel
import com.drarerex.android.repositories.models.properties.ConfigModel
import com.drarerex.android.repositories.models.properties.ExternalEmbedModel
import com.drarerex.android.repositories.models.properties.ImageModel
import com.drarerex.android.repositories.models.properties.MediaModel
import com.drarerex.android.repositories.models.properties.ScheduleModel
import com.drarerex.android.repositories.models.properties.UserPreferenceModel
import fragment.PromotionModelOverviewV2

data class PromotionModel(
    val fragment: PromotionModelOverviewV2,
    override val id: String,
    override val type: GraphModelType? = null,
    override val title: String?,
    override val slug: String? = null,
    override val media: List<MediaModel> = emptyList(),
    override val images: List<ImageModel>,
    override val configs: List<ConfigModel> = emptyList(),
    override var userPreference: UserPreferenceModel? = null,
    val reference: PromotionModelOverviewV2.Reference?,
    val options: List<String>?,
    val uri: String?,
    val autoPlay: Boolean,
    val campaignModel: CampaignModel?,
    val podcastModel: PodcastModel?,
    val overviewCollectionModel: OverviewCollectionModel?
) : GenericModel {

    /**
     * autoPlay tests whole list elements, not substrings: options ["play", "mute"] give true,
     * ["autoplay"] gives false, and null options give false.
     */
    constructor(fragment: PromotionModelOverviewV2) : this(
        fragment = fragment,
        id = fragment.id,
        title = fragment.title,
        images = fragment.images?.mapNotNull {
            // Null entries, and entries without an imageModelV2 fragment, are skipped; a null
            // images list becomes empty.
            it?.fragments?.imageModelV2?.let(::ImageModel)
        } ?: emptyList(),
        reference = fragment.reference,
        options = fragment.options,
        uri = fragment.uri,
        // Auto-play is enabled when the promotion's options contain "play"
        autoPlay = fragment.options?.contains("play") ?: false,
        campaignModel = fragment.reference?.asCampaign?.fragments?.campaignModelV2?.let(::CampaignModel),
        podcastModel = fragment.reference?.asPodcast?.fragments?.podcastModelV2?.let(::PodcastModel),
        overviewCollectionModel = fragment.reference?.asOverviewCollection?.fragments?.overviewCollectionModelV2?.let(::OverviewCollectionModel)
    )

    /**
     * Body properties, so unlike fragment and the derived constructor fields they are excluded
     * from equals, hashCode and copy.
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

    override fun playout(): List<PlayoutModel> = listOf()

    /**
     * No-op: playout() keeps returning an empty list whatever is passed.
     */
    override fun updatePlayout(newPlayout: List<PlayoutModel>) {}

    override fun schedule(): ScheduleModel? = null

    /**
     * Also a no-op, so schedule() stays null.
     */
    override fun updateSchedule(newSchedule: ScheduleModel) {}
}
