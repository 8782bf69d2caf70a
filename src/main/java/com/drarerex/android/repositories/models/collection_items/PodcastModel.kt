/*
 * Builds podcast items that satisfy GenericModel from several fetched fragment shapes. Each
 * secondary constructor maps one source type into the primary constructor, unwrapping nullable
 * image, config and user-preference data and dropping null list entries; media is always empty.
 * Only the PodcastModelV2 constructor fills episodes, and it does so after the primary constructor
 * has run, because each ClipModel receives this podcast. The schedule, playout, clip, show and
 * live-stream members return fixed null, empty or false values. Type and sortType strings pass
 * through parseEnum, which turns unknown values into null.
 */
package com.drarerex.android.repositories.models.collection_items

import androidx.annotation.Keep
import com.drarerex.android.repositories.RepositoryFlags
import com.drarerex.android.repositories.models.properties.ConfigModel
import com.drarerex.android.repositories.models.properties.ExternalEmbedModel
import com.drarerex.android.repositories.models.properties.ImageModel
import com.drarerex.android.repositories.models.properties.MediaModel
import com.drarerex.android.repositories.models.properties.ScheduleModel
import com.drarerex.android.repositories.models.properties.UserPreferenceModel
import fragment.PodcastModelOverviewV2
import fragment.PodcastModelV2
import unnamed.PodcastFragment
import java.util.Locale

/**
 * episodes and sortType are var, which lets the PodcastModelV2 constructor assign episodes after
 * construction; as data-class properties they also count in equals, hashCode and copy.
 */
@Keep
data class PodcastModel(
    override val id: String,
    override val type: GraphModelType?,
    override val title: String?,
    override val slug: String?,
    override val media: List<MediaModel>,
    override val images: List<ImageModel>,
    override val configs: List<ConfigModel>,
    override var userPreference: UserPreferenceModel?,
    val author: String?,
    val description: String?,
    var episodes: List<ClipModel>,
    var sortType: SortType?
) : GenericModel {

    /**
     * Podcasts carry no schedule. playout returns a fresh empty list on each call.
     */
    override fun schedule(): ScheduleModel? = null
    override fun playout(): List<PlayoutModel> = listOf()

    /**
     * Both updates discard their input, so schedule() and playout() stay null and empty after any
     * update call.
     */
    override fun updatePlayout(newPlayout: List<PlayoutModel>) {}
    override fun updateSchedule(newSchedule: ScheduleModel) {}

    // Clip item config
    override fun clipDuration(): Int? = null
    override fun clipProgress(): Int? = null
    override fun clipPublishDate(): String? = null
    override fun currentProgress(): Int? = null
    /**
     * The podcast itself is not an episode; its clips are held separately in episodes.
     */
    override fun isPodcastEpisode() = false

    // Show item config
    override val externalEmbedReference: ExternalEmbedModel? get() = null
    /**
     * These are getters with no backing field, so they always read as null.
     */
    override val showMoreSlug: String? get() = null
    override val showMoreTitle: String? get() = null

    // Live stream config
    override fun isLiveContent(): Boolean = false
    /**
     * Returns false for every slug, including null.
     */
    override fun isMainStation(stationSlug: String?) = false
    override fun hasShowMore(): Boolean = false



    /**
     *  Podcast Constructors from FRAGMENTS
     */

    // podcast overview Model constructor
    constructor(fragment: PodcastModelOverviewV2) : this(
        id = fragment.id,
        type = GraphModelType.PODCAST,
        title = fragment.title,
        slug = fragment.slug,
        media = listOf(),
        images = fragment.images?.mapNotNull { it?.fragments?.imageModelV2 }?.map { ImageModel(it) }.orEmpty(),
        configs = listOf(),
        userPreference = fragment.userPreference?.fragments?.userPreferenceModelV2?.let { UserPreferenceModel(it) },
        author = fragment.author,
        description = null,
        episodes = listOf(),
        sortType = null
    )


    // extended Podcast Model constructor from podcast and it's episodes (clips)
    constructor(fragment: PodcastModelV2) : this(
        id = fragment.id,
        type = fragment.type.parseEnum(GraphModelType::class.java),
        title = fragment.title,
        slug = fragment.slug,
        media = listOf(),
        images = fragment.images?.mapNotNull { it?.fragments?.imageModelV2 }?.map { ImageModel(it) }.orEmpty(),
        configs = fragment.config?.mapNotNull { it?.fragments?.configModelV2 }?.map { ConfigModel(it) }.orEmpty(),
        userPreference = fragment.userPreference?.fragments?.userPreferenceModelV2?.let { UserPreferenceModel(it) },
        author = fragment.author,
        description = fragment.description,
        episodes = listOf(),
        sortType = fragment.sortType.parseEnum(SortType::class.java)
    ) {
        // This runs once the primary constructor has finished, so `this` is fully set up. If
        // getClips or clips is missing, episodes becomes empty, and null entries or entries
        // without clipModelV2 are dropped. For example, three clips with one null give two
        // episodes.
        this.episodes = fragment.getClips?.clips?.mapNotNull {
            // Each ClipModel gets this podcast as a constructor argument, which links the episode
            // back to its parent.
            it?.fragments?.clipModelV2?.let { clip -> ClipModel(clip, this) }
        }.orEmpty()
    }

    // Podcast Model constructor from podcast fragment
    constructor(fragment: PodcastFragment): this (
        id = fragment.id,
        type = fragment.type.parseEnum(GraphModelType::class.java),
        title = fragment.title,
        slug = fragment.slug,
        media = listOf(),
        images = fragment.images?.mapNotNull { it?.fragments?.imagePodcastFragment }?.map { ImageModel(it) }.orEmpty(),
        configs = fragment.config?.mapNotNull { it?.fragments?.configFragment }?.map { ConfigModel(it) }.orEmpty(),
        userPreference = fragment.userPreference?.fragments?.userPreferenceFragment?.let { UserPreferenceModel(it) },
        author = fragment.author,
        description = fragment.description,
        episodes = listOf(),
        sortType = fragment.sortType.parseEnum(SortType::class.java)
    )

    // Podcast Model constructor from empty collection item
    constructor(podcast: EmptyCollectionItem): this (
        id = podcast.id,
        type = podcast.type.parseEnum(GraphModelType::class.java),
        title = podcast.title,
        slug = podcast.slug,
        author = null,
        media = listOf(),
        description = null,
        images = podcast.images?.mapNotNull { it?.fragments?.imageEmptyCollectionFragment }?.map { ImageModel(it) }.orEmpty(),
        configs = podcast.config?.mapNotNull { it?.fragments?.configEmptyCollectionFragment }?.map { ConfigModel(it) }.orEmpty(),
        userPreference = podcast.userPreference?.fragments?.userPreferenceEmptyCollectionFragment?.let { UserPreferenceModel(it) },
        episodes = listOf(),
        sortType = null
    )

    /**
     * The companion holds only the private enum parser the constructors use.
     */
    companion object {

        // ENUM parser
        private inline fun <reified T : Enum<T>> String?.parseEnum(enum: Class<T>) = try {
            // Uppercasing with Locale.ROOT gives the same result on any device locale, so
            // "podcast" becomes PODCAST. A null string returns null without logging.
            this?.let { enumValueOf<T>(it.uppercase(Locale.ROOT)) }
        } catch (ex: Exception) {
            // enumValueOf throws for unknown names, and that lands here. For example, "video" for
            // GraphModelType is logged, and the enum class is named in the message.
            val message = "An unsupported ENUM found: $this for type of: $enum"
            RepositoryFlags.printDebugMessage("AppXRepository", message)
            // An unknown value leaves type or sortType null rather than mapping it to UNDEFINED.
            null
        }
    }
}
