/*
 * Builds a show item from ShowFragment or PlaceholderScheduleFragment data, or from explicit
 * values. Companion helpers turn nullable fragment lists into model lists, dropping entries that
 * lack the needed nested fragment, and map the raw type string onto GraphModelType. Station slug
 * and title come from the first reference only. Most GenericModel overrides return fixed values,
 * while show-more slug and title are read from configs. Playout and schedule are mutable lists
 * that each instance keeps and the update methods replace in place.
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
import com.drarerex.android.repositories.models.properties.UserPreferenceModel

import fragment.PlaceholderScheduleFragment
import fragment.ShowFragment

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import java.util.Locale

/**
 * As a data class, equals and hashCode include the mutable playout and schedule lists, so both
 * results change after an update.
 */
@Keep
data class ShowModel(
        override val id: String,
        override val type: GraphModelType?,
        override val title: String?,
        override val slug: String?,
        override val media: List<MediaModel>,
        override val images: List<ImageModel>,
        override val configs: List<ConfigModel>,
        override var userPreference: UserPreferenceModel?,
        val startTime: String?,
        val endTime: String?,
        val broadcastStartDate: String?,
        val broadcastEndDate: String?,
        val playout: MutableList<PlayoutModel> = ArrayList(),
        val schedule: MutableList<ScheduleModel> = ArrayList(),
        val stationSlug: String?,
        val stationTitle: String?,
        val externalEmbed: ExternalEmbedModel?
) : GenericModel {

    private companion object {

        /**
         * A null input skips let and returns null without logging. A name with no matching
         * constant makes valueOf throw; that exception is logged only when loggingEnabled is set,
         * and then null is returned.
         */
        private fun parseType(rawResponseType: String?): GraphModelType? {
            try {
                // Locale.ROOT keeps uppercasing independent of the device locale. The return
                // inside let leaves parseType directly.
                rawResponseType?.let { return GraphModelType.valueOf(it.uppercase(Locale.ROOT)) }
            } catch (exception: Exception) {
                val exceptionMessage =
                        "An unsupported ENUM found: $rawResponseType for type of: ${GraphModelType::class.java}"
                if (RepositoryFlags.loggingEnabled) Log.e("AppXRepository", exceptionMessage)
            }

            return null
        }

        /**
         * JvmName is required because all three parse extensions erase to the same JVM signature
         * on a List receiver.
         */
        @JvmName("parseMedia")
        private fun List<ShowFragment.Medium?>?.parse(): List<MediaModel> {
            // The filter drops null entries and entries without mediaModelV2 first, so the !!
            // calls in map cannot throw. For example, a list of null and one valid medium yields
            // one MediaModel, and a null list yields an empty list.
            return this
                    ?.filter { it?.fragments?.mediaModelV2 != null }
                    ?.map { MediaModel(it!!.fragments!!.mediaModelV2!!) }
                            ?: emptyList()
        }

        @JvmName("parseImages")
        private fun List<ShowFragment.Image?>?.parse(): List<ImageModel> {
            return this
                    ?.filter { it?.fragments?.imageModelV2 != null }
                    ?.map { ImageModel(it!!.fragments!!.imageModelV2!!) }
                            ?: emptyList()
        }

        @JvmName("parseConfigs")
        private fun List<ShowFragment.Config?>?.parse(): List<ConfigModel> {
            return this
                    ?.filter{ it?.fragments?.configModelV2 != null }
                    ?.map { ConfigModel(it!!.fragments!!.configModelV2!!) }
                            ?: emptyList()
        }

        /**
         * Only the first reference is examined. An empty list, or a first reference that is not a
         * station, gives null even when a later reference is a station.
         */
        private fun List<ShowFragment.Reference?>?.firstStationFragment(): ShowFragment.AsStation? {
            return this
                    ?.firstOrNull()
                    ?.asStation
        }

        // Yields null when the text does not match the broadcast date pattern
        private fun String.parseTime(): DateTime? {
            return try {
                // The text must include milliseconds and a literal Z. A value without the
                // fractional part or with a numeric offset fails and yields null.
                DateTime.parse(this, DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
            } catch (exception: Exception) {
                null
            }
        }

    }

    /**
     * The reference lookup runs twice, once per station field. userPreference and externalEmbed
     * start as null, and playout and schedule get fresh empty lists.
     */
    constructor(fragment: ShowFragment) : this(
            id = fragment.id,
            type = parseType(fragment.type),
            title = fragment.title,
            slug = fragment.slug,
            media = fragment.media.parse(),
            images = fragment.images.parse(),
            configs = fragment.config.parse(),
            userPreference = null,
            startTime = fragment.startTime,
            endTime = fragment.endTime,
            broadcastStartDate = fragment.broadcastStartDate,
            broadcastEndDate = fragment.broadcastEndDate,
            stationSlug = fragment.references.firstStationFragment()?.slug,
            stationTitle = fragment.references.firstStationFragment()?.title,
            externalEmbed = null
    )

    /**
     * Maps the placeholder fragment field by field in the same way as the ShowFragment
     * constructor.
     */
    constructor(fragment: PlaceholderScheduleFragment) : this(
            id = fragment.id,
            type = parseType(fragment.type),
            title = fragment.title,
            slug = fragment.slug,
            media = fragment.media.parse(),
            images = fragment.images.parse(),
            configs = fragment.config.parse(),
            userPreference = null,
            startTime = fragment.startTime,
            endTime = fragment.endTime,
            broadcastStartDate = fragment.broadcastStartDate,
            broadcastEndDate = fragment.broadcastEndDate,
            stationSlug = fragment.references.firstStationFragment()?.slug,
            stationTitle = fragment.references.firstStationFragment()?.title,
            externalEmbed = null
    )

    // Same as the fragment constructor, but keeps the given external embed
    constructor(fragment: ShowFragment, externalEmbed: ExternalEmbedModel?) : this(
            id = fragment.id,
            type = parseType(fragment.type),
            title = fragment.title,
            slug = fragment.slug,
            media = fragment.media.parse(),
            images = fragment.images.parse(),
            configs = fragment.config.parse(),
            userPreference = null,
            startTime = fragment.startTime,
            endTime = fragment.endTime,
            broadcastStartDate = fragment.broadcastStartDate,
            broadcastEndDate = fragment.broadcastEndDate,
            stationSlug = fragment.references.firstStationFragment()?.slug,
            stationTitle = fragment.references.firstStationFragment()?.title,
            externalEmbed = externalEmbed
    )

    /**
     * Always null here, separate from the externalEmbed constructor property.
     */
    override val externalEmbedReference: ExternalEmbedModel?
        get() = null

    /**
     * Show items carry no clip or progress data, so these four methods return null.
     */
    override fun currentProgress(): Int? = null

    override fun clipDuration(): Int? = null

    override fun clipProgress(): Int? = null

    override fun clipPublishDate(): String? = null

    /**
     * Looked up in configs on each access, using the BRANDSLUG key.
     */
    override val showMoreSlug: String?
        get() = configs.find(ConfigEntryKey.BRANDSLUG)

    /**
     * Every show reports itself as live content with show-more available, whatever its configs
     * hold.
     */
    override fun isLiveContent(): Boolean = true

    override fun hasShowMore(): Boolean = true

    override val showMoreTitle: String?
        get() = configs.find(ConfigEntryKey.BRANDNAME)

    override fun isPodcastEpisode(): Boolean = false

    override fun isMainStation(stationName: String?): Boolean = false

    /**
     * Returns false when either broadcast date is missing or unparsable. The window is inclusive
     * at both ends: with a start of 10:00:00.000 and an end of 11:00:00.000, a current time of
     * 11:00:00.000 is on air but 11:00:00.001 is not.
     */
    fun isOnAir(): Boolean {
        val startDate = broadcastStartDate ?: return false
        val endDate = broadcastEndDate ?: return false
        val startTime: DateTime = startDate.parseTime() ?: return false
        val endTime: DateTime = endDate.parseTime() ?: return false
        val currentTime = DateTime()

        return startTime <= currentTime && currentTime <= endTime
    }

    /**
     * Returns the backing list itself, so callers see later updatePlayout changes.
     */
    override fun playout(): List<PlayoutModel> = playout

    override fun updatePlayout(newPlayout: List<PlayoutModel>) {
        // The list is cleared and refilled because the property is a val. If newPlayout is this
        // same list, clear empties it first and nothing is added back.
        playout.clear()
        playout.addAll(newPlayout)
    }

    /**
     * Holds at most one entry; schedule() returns it, or null before any update.
     */
    override fun updateSchedule(newSchedule: ScheduleModel) {
        schedule.clear()
        schedule.add(newSchedule)
    }

    override fun schedule(): ScheduleModel? = schedule.firstOrNull()

}
