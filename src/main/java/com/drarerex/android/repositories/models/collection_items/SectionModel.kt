/*
 * Builds a section model from fragment data and reads its display settings out of the attached
 * config entries. The secondary constructors fill the fields and pick at most one concrete
 * collection model. The computed properties then parse the config strings again on every read,
 * with no caching. Because presentationType falls back to the collection's type when the
 * configured value is not a known enum name, collection should be set before that property is
 * read.
 */
package com.drarerex.android.repositories.models.collection_items

import androidx.annotation.Keep
import com.drarerex.android.repositories.logE
import com.drarerex.android.repositories.models.collections.ClipCollectionModel
import com.drarerex.android.repositories.models.collections.CollectionModel
import com.drarerex.android.repositories.models.collections.CollectionType
import com.drarerex.android.repositories.models.collections.PlayoutCollectionModel
import com.drarerex.android.repositories.models.collections.PodcastCollectionModel
import com.drarerex.android.repositories.models.collections.PromotionCollectionModel
import com.drarerex.android.repositories.models.collections.ShowCollectionModel
import com.drarerex.android.repositories.models.collections.StationCollectionModel
import com.drarerex.android.repositories.models.properties.ConfigEntryKey
import com.drarerex.android.repositories.models.properties.ConfigModel
import com.drarerex.android.repositories.models.properties.find
import fragment.EmptyFragment
import fragment.Content
import java.util.Locale
import java.util.regex.Pattern

@Keep
data class SectionModel(
    val id: String,
    val title: String?,
    val description: String?,
    var collection: CollectionModel?,
    val options: List<String>?,
    val configs: List<ConfigModel>
) {
    /**
     * Produces a blank section with an empty id, no collection, null options and no configs.
     */
    constructor(fragment: EmptyFragment) : this(
        id = "",
        title = null,
        description = null,
        collection = null,
        options = null,
        configs = emptyList()
    )

    /**
     * Null option entries are dropped, and a missing options or config list becomes an empty list.
     * Collection is only assigned in the body, which is why it is a var. If the first reference
     * matches none of the six casts, collection stays null.
     */
    constructor(fragment: Content) : this(
        id = fragment.id,
        title = fragment.title,
        description = fragment.description,
        collection = null,
        options = fragment.options?.filterNotNull() ?: emptyList(),
        configs = fragment.config?.map { item -> ConfigModel(config = item?.fragments?.configModelV2) } ?: emptyList()
    ) {
        // Only the first reference decides the collection
        fragment.references?.firstOrNull()?.let { reference ->
            collection = reference.asStationCollection?.let { StationCollectionModel(fragment = it.fragments.stationCollectionModelV2) }
                ?: reference.asShowCollection?.let { ShowCollectionModel(fragment = it.fragments.showCollectionModelV2) }
                ?: reference.asClipCollection?.let { ClipCollectionModel(fragment = it.fragments.clipCollectionModelV2) }
                ?: reference.asPodcastCollection?.let { PodcastCollectionModel(fragment = it.fragments.podcastCollectionModelV2) }
                ?: reference.asPromotionCollection?.let { PromotionCollectionModel(fragment = it.fragments.promotionCollectionModelV2) }
                ?: reference.asPlayoutCollection?.let { PlayoutCollectionModel(fragment = it.fragments.playoutCollectionModelV2) }
        }
    }

    @get:JvmName("getIsNumbered")
    val isNumbered: Boolean
        get() {
            val raw = configs.find(ConfigEntryKey.LISTNUMBER)
            // The whole value must match one of the listed words exactly and case-sensitively:
            // "yes" gives true, while "Yes" or "10" give false.
            val regex = Pattern.compile("1|yes|on|ja|true")
            return regex.matcher(raw).matches()
        }

    val presentationType: SectionPresentationType
        get() {
            val raw = configs.find(ConfigEntryKey.PRESENTATIONTYPE)
            val type = try {
                // Uppercasing with Locale.ROOT lets "list" resolve to LIST on any device locale.
                // Any other unknown name throws, is logged, and falls through to the default
                // below.
                SectionPresentationType.valueOf(raw.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                this.logE("An unsupported ENUM found: $raw for type of: ${SectionPresentationType::class.java}")
                null
            }
            type?.let { return it }

            // Without a valid configured type, station and podcast collections default to LIST,
            // and every other collection, including a missing one, defaults to SWIMLANE.
            return when (collection?.type) {
                CollectionType.STATIONCOLLECTION, CollectionType.PODCASTCOLLECTION -> SectionPresentationType.LIST
                else -> SectionPresentationType.SWIMLANE // Including null case
            }
        }

    val rowCount: Int?
        get() = when(val count = configs.find(ConfigEntryKey.ROWS).toIntOrNull()) {
            null -> null
            in Int.MIN_VALUE..1 -> 1
            else -> count
        }

    /**
     * Returns the raw SHOWMORE config string unparsed.
     */
    val showMore: String
        get() = configs.find(ConfigEntryKey.SHOWMORE)
}
