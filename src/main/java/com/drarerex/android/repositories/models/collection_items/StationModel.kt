/*
 * Represents a station as a GenericModel, built from a station fragment whose nested lists are
 * unwrapped into model objects. The show-more slug and title and the main-station check are looked
 * up in configs, and the embed reference comes from the first reference. Playout and schedule are
 * mutable lists that the update calls refill in place, so playout() and schedule() reflect each
 * update. Clip and progress queries return null, while isLiveContent answers true.
 */
package com.drarerex.android.repositories.models.collection_items

import android.util.Log
import androidx.annotation.Keep
import com.drarerex.android.repositories.RepositoryFlags
import com.drarerex.android.repositories.models.properties.ConfigEntryKey
import com.drarerex.android.repositories.models.properties.ConfigModel
import com.drarerex.android.repositories.models.properties.find
import com.drarerex.android.repositories.models.properties.ExternalEmbedModel
import com.drarerex.android.repositories.models.properties.ImageModel
import com.drarerex.android.repositories.models.properties.MediaModel
import com.drarerex.android.repositories.models.properties.ScheduleModel
import com.drarerex.android.repositories.models.properties.StationReferencesModel
import com.drarerex.android.repositories.models.properties.UserPreferenceModel
import fragment.StationModelV2
import java.util.Locale

@Keep
data class StationModel(
    override val id: String,
    override val type: GraphModelType?,
    override val title: String?,
    override val slug: String?,
    override val media: List<MediaModel>,
    override val images: List<ImageModel>,
    override val configs: List<ConfigModel>,
    override var userPreference: UserPreferenceModel?,
    val shortTitle: String?,
    val playout: MutableList<PlayoutModel>?,
    val schedule: MutableList<ScheduleModel>?,
    val references: List<StationReferencesModel>?
) : GenericModel {
    override fun playout(): List<PlayoutModel> = playout ?: emptyList<PlayoutModel>().toMutableList()
    /**
     * Only the first entry is reported. After updateSchedule this is the schedule just passed in,
     * and an empty or null list gives null.
     */
    override fun schedule(): ScheduleModel? = schedule?.firstOrNull()

    override val showMoreSlug: String?
        get() = this.configs.find(ConfigEntryKey.BRANDSLUG)

    override val showMoreTitle: String?
        get() = this.configs.find(ConfigEntryKey.BRANDNAME)

    override val externalEmbedReference: ExternalEmbedModel?
        get() = this.references?.firstOrNull()?.externalEmbed

    override fun hasShowMore(): Boolean = true
    override fun isLiveContent(): Boolean = true
    override fun isPodcastEpisode(): Boolean = false
    /**
     * Uses plain equality, so a null stationSlug matches only when the config lookup also yields
     * null.
     */
    override fun isMainStation(stationSlug: String?): Boolean =
        (stationSlug == this.configs.find(ConfigEntryKey.MAINSTATIONSLUG))

    /**
     * Replaces the list contents in place rather than the reference. When playout is null, both
     * steps do nothing and the update is lost.
     */
    override fun updatePlayout(newPlayout: List<PlayoutModel>) {
        playout?.clear()
        playout?.addAll(newPlayout)
    }

    /**
     * Clears the list and then adds one entry, leaving exactly one schedule when the list is
     * non-null.
     */
    override fun updateSchedule(newSchedule: ScheduleModel) {
        schedule?.clear()
        schedule?.add(newSchedule)
    }

    override fun currentProgress(): Int? = null
    override fun clipDuration(): Int? = null
    override fun clipProgress(): Int? = null
    override fun clipPublishDate(): String? = null

    constructor(fragment: StationModelV2) : this(
        id = fragment.id,
        // Unknown type names are logged and mapped to null
        type = fragment.type?.let { value ->
            try {
                // Names are uppercased with the root locale, so the match does not depend on the
                // device language; for example, "live" is looked up as "LIVE".
                GraphModelType.valueOf(value.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                val message = "An unsupported ENUM found: $value for type of: ${GraphModelType::class.java}"
                // The error is written only when repository logging is switched on, and the null
                // result is returned either way.
                if (RepositoryFlags.loggingEnabled) {
                    Log.println(Log.ERROR, "AppXRepository", message)
                }
                null
            }
        },
        title = fragment.title,
        slug = fragment.slug,
        media = fragment.media?.mapNotNull { it?.fragments?.mediaModelV2?.let { MediaModel(it) } }
            ?: emptyList(),
        images = fragment.images?.mapNotNull { it?.fragments?.imageModelV2?.let { ImageModel(it) } }
            ?: emptyList(),
        configs = fragment.config?.mapNotNull { it?.fragments?.configModelV2?.let { ConfigModel(it) } }
            ?: emptyList(),
        userPreference = fragment.userPreference?.fragments?.userPreferenceModelV2?.let {
            UserPreferenceModel(
                it
            )
        },
        shortTitle = fragment.shortTitle,
        playout = fragment.getPlayouts.playouts?.mapNotNull { it?.fragments?.playoutModelV2?.let { PlayoutModel(it) } }
            ?.toMutableList() ?: mutableListOf(),
        schedule = fragment.schedules.mapNotNull { it?.fragments?.scheduleModelV2?.let { ScheduleModel(it) } }
            .toMutableList(),
        references = fragment.references?.map { StationReferencesModel(it) }
    )
}
