/*
 * Builds a ClipModel, a GenericModel for one clip, from either the full ClipModelV2 fragment or
 * the shorter ClipModelOverviewV2 fragment. Each secondary constructor sends the fragment's nested
 * lists and objects through the private top-level converters at the bottom of the file. Those
 * converters drop null entries and fall back to empty lists or null. Parent fields come from a
 * model the caller passes in, from the overview fragment's podcast reference, or stay empty.
 * Progress and duration feed currentProgress, while the schedule, playout and live members return
 * fixed empty values.
 */
package com.drarerex.android.repositories.models.collection_items

import android.util.Log
import androidx.annotation.Keep
import com.drarerex.android.repositories.RepositoryFlags
import com.drarerex.android.repositories.models.properties.ConfigModel
import com.drarerex.android.repositories.models.properties.ExternalEmbedModel
import com.drarerex.android.repositories.models.properties.ImageModel
import com.drarerex.android.repositories.models.properties.MediaModel
import com.drarerex.android.repositories.models.properties.ProgressModel
import com.drarerex.android.repositories.models.properties.ScheduleModel
import com.drarerex.android.repositories.models.properties.UserPreferenceModel
import fragment.ClipModelOverviewV2
import fragment.ClipModelV2
import java.util.Locale

/**
 * type, slug, userPreference, progress and parentUserPreference are var, so they can be reassigned
 * after construction; every fragment constructor starts configs as an empty list.
 */
@Keep
data class ClipModel constructor(
    override val id: String,
    override var type: GraphModelType?,
    override val title: String?,
    override var slug: String?,
    override val images: List<ImageModel>,
    override val media: List<MediaModel>,
    override val configs: List<ConfigModel> = listOf(),
    override var userPreference: UserPreferenceModel? = null,

    val durationSeconds: Int?,
    val publishDate: String?,

    var progress: ProgressModel?,

    val description: String?,
    val descriptionMarkdown: String?,

    val parentTitle: String?,
    val parentSlug: String?,
    val parentConfigs: List<ConfigModel>,
    var parentUserPreference: UserPreferenceModel?,

    val externalEmbeds: ExternalEmbedModel?,
) : GenericModel {
    // Constructors
    constructor(fragment: ClipModelV2) : this(
        id = fragment.id,
        type = parseType(fragment.type),
        title = fragment.title,
        slug = fragment.slug,
        images = imagesFromV2(fragment.images),
        media = mediaFromV2(fragment.media),
        durationSeconds = fragment.durationSeconds,
        publishDate = fragment.publishDate,
        progress = progressFromV2(fragment.progress),
        description = fragment.description,
        descriptionMarkdown = fragment.descriptionMarkdown,
        configs = listOf(),
        userPreference = null,
        parentTitle = null,
        parentSlug = null,
        parentConfigs = listOf(),
        parentUserPreference = null,
        externalEmbeds = embedFromV2(fragment.externalEmbeds)
    )

    /**
     * Same mapping as the single-argument constructor, but it copies the given model's title,
     * slug, configs and userPreference into the parent fields; a null model leaves them null and
     * parentConfigs empty.
     */
    constructor(fragment: ClipModelV2, model: GenericModel?) : this(
        id = fragment.id,
        type = parseType(fragment.type),
        title = fragment.title,
        slug = fragment.slug,
        images = imagesFromV2(fragment.images),
        media = mediaFromV2(fragment.media),
        durationSeconds = fragment.durationSeconds,
        publishDate = fragment.publishDate,
        progress = progressFromV2(fragment.progress),
        description = fragment.description,
        descriptionMarkdown = fragment.descriptionMarkdown,
        configs = listOf(),
        userPreference = null,
        parentTitle = model?.title,
        parentSlug = model?.slug,
        parentConfigs = model?.configs ?: listOf(),
        parentUserPreference = model?.userPreference,
        externalEmbeds = embedFromV2(fragment.externalEmbeds)
    )

    /**
     * The overview fragment supplies no description, so both description fields are null;
     * parentSlug is set only when the fragment's reference resolves as a podcast.
     */
    constructor(fragment: ClipModelOverviewV2) : this(
        id = fragment.id,
        type = parseType(fragment.type),
        title = fragment.title,
        slug = fragment.slug,
        images = imagesFromOverview(fragment.images),
        media = mediaFromOverview(fragment.media),
        durationSeconds = fragment.durationSeconds,
        publishDate = fragment.publishDate,
        progress = progressFromOverview(fragment.progress),
        description = null,
        descriptionMarkdown = null,
        configs = listOf(),
        userPreference = null,
        parentTitle = null,
        parentSlug = fragment.reference?.asPodcast?.slug,
        parentConfigs = listOf(),
        parentUserPreference = null,
        externalEmbeds = embedFromOverview(fragment.externalEmbeds)
    )

    /**
     * Clips expose no reference-level embed; the clip's own embed is held in externalEmbeds.
     */
    override val externalEmbedReference: ExternalEmbedModel?
        get() = null

    override fun clipProgress(): Int? = progress?.currentProgress
    /**
     * Uses the progress record's totalDuration whenever it is non-null, even when it is 0, and
     * falls back to durationSeconds only otherwise.
     */
    override fun clipDuration(): Int? = if (progress?.totalDuration != null) {
        progress?.totalDuration
    } else {
        durationSeconds
    }

    /**
     * Returns the resume position, or null when either the position or the duration is unknown; 0
     * means start over. With duration 300: current 200 gives 200, current 295 gives 0, and current
     * 310 gives 0.
     */
    override fun currentProgress(): Int? {
        val current = clipProgress() ?: return null
        val duration = clipDuration() ?: return null

        // A position past the end counts as finished instead of being returned.
        if (current > duration) return 0

        // Within the last 10 seconds counts as finished
        if (duration - 10 <= current && current <= duration) return 0

        // Reached only when current is more than 10 seconds before the end; with duration 10 or
        // less, every position from 0 up has already returned 0.
        return current
    }

    override fun clipPublishDate() = publishDate

    /**
     * Clips carry no show-more target, which matches hasShowMore returning false.
     */
    override val showMoreTitle: String? = null
    override val showMoreSlug: String? = null

    override fun hasShowMore() = false

    // media
    override fun isLiveContent() = false
    /**
     * These four members forward unchanged to GenericModel's default implementations.
     */
    override fun hasVideo(): Boolean = super.hasVideo()
    override fun hasHD(): Boolean = super.hasHD()
    override fun hdStreamURI() = super.hdStreamURI()
    override fun streamURI() = super.streamURI()
    override fun schedule(): ScheduleModel? = null
    /**
     * Clips have no schedule, so updates are ignored and schedule keeps returning null.
     */
    override fun updateSchedule(newSchedule: ScheduleModel) {
    }

    /**
     * Always an empty list; updatePlayout below ignores its argument, so this never changes.
     */
    override fun playout(): List<PlayoutModel> {
        return listOf()
    }

    override fun updatePlayout(newPlayout: List<PlayoutModel>) {
    }

    override fun isMainStation(station: String?) = false
    override fun isPodcastEpisode() = false
}

/**
 * Uppercasing with Locale.ROOT lets lower-case input match an upper-case constant regardless of
 * the device locale. An unknown name makes valueOf throw; the catch logs only when
 * RepositoryFlags.loggingEnabled is set and returns null. A null type also returns null.
 */
private fun parseType(type: String?): GraphModelType? {
    return try {
        type?.let { GraphModelType.valueOf(it.uppercase(Locale.ROOT)) }
    } catch (e: Exception) {
        val message = "An unsupported ENUM found: $type for type of: ${GraphModelType::class.java}"
        if (RepositoryFlags.loggingEnabled) {
            Log.println(Log.ERROR, "AppXRepository", message)
        }
        null
    }
}

/**
 * A null list gives an empty list; null entries and entries without the media fragment are
 * dropped, so the result can be shorter than the input.
 */
private fun mediaFromV2(jsonClipMedia: List<ClipModelV2.Medium?>?): List<MediaModel> {
    return jsonClipMedia?.mapNotNull { 
        it?.fragments?.mediaModelV2?.let { m -> MediaModel(m) }
    } ?: listOf()
}

/**
 * Same filtering as mediaFromV2, applied to images.
 */
private fun imagesFromV2(jsonClipImage: List<ClipModelV2.Image?>?): List<ImageModel> {
    return jsonClipImage?.mapNotNull { 
        it?.fragments?.imageModelV2?.let { i -> ImageModel(i) }
    } ?: listOf()
}

/**
 * Null when the progress object or its fragment is missing.
 */
private fun progressFromV2(jsonClipProgress: ClipModelV2.Progress?): ProgressModel? {
    return jsonClipProgress?.fragments?.progressModelV2?.let { ProgressModel(it) }
}

/**
 * Only the first embed is read; if that first entry is null or lacks the fragment, the result is
 * null even when later entries exist.
 */
private fun embedFromV2(external: List<ClipModelV2.ExternalEmbed?>?): ExternalEmbedModel? {
    return external?.firstOrNull()?.fragments?.externalEmbedModel?.let { 
        ExternalEmbedModel(it.embedId, it.embedType)
    }
}

/**
 * Mirrors the V2 converters above for the overview fragment's nested types, with the same null and
 * empty handling.
 */
private fun mediaFromOverview(jsonClipMedia: List<ClipModelOverviewV2.Medium?>?): List<MediaModel> {
    return jsonClipMedia?.mapNotNull { 
        it?.fragments?.mediaModelV2?.let { m -> MediaModel(m) }
    } ?: listOf()
}

private fun imagesFromOverview(jsonClipImage: List<ClipModelOverviewV2.Image?>?): List<ImageModel> {
    return jsonClipImage?.mapNotNull { 
        it?.fragments?.imageModelV2?.let { i -> ImageModel(i) }
    } ?: listOf()
}

private fun progressFromOverview(jsonClipProgress: ClipModelOverviewV2.Progress?): ProgressModel? {
    return jsonClipProgress?.fragments?.progressModelV2?.let { ProgressModel(it) }
}

/**
 * Same first-entry-only rule as embedFromV2.
 */
private fun embedFromOverview(external: List<ClipModelOverviewV2.ExternalEmbed?>?): ExternalEmbedModel? {
    return external?.firstOrNull()?.fragments?.externalEmbedModel?.let { 
        ExternalEmbedModel(it.embedId, it.embedType)
    }
}
