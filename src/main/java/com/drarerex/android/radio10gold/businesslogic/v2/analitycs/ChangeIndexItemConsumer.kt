/*
 * For each active-item change, logs the title, then rebuilds the tracker's PLAYER data-layer
 * entries. It drops the old PLAYER entries, makes PLAYER the current category, and pushes media
 * fields, which differ for live and on-demand items. It then stores the title as state, refreshes
 * player info, pushes player fields and updates the casting name. Every later entry reads the
 * tracker's shared currentCategory, so these steps must stay in this order.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.utils.extensions.mediaFromSource
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import android.content.res.Resources
import com.drarerex.android.radio10gold.businesslogic.model.ActiveItem
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.repositories.models.properties.MediaSource
import com.drarerex.android.radio538.R
import io.reactivex.rxjava3.functions.Consumer

class ChangeIndexItemConsumer<T : Any>(val analytics: AppXPlayerAnalyticsManager) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(it: T) {
        // Input must be an ActiveItem. When its item is present, that item must be a GenericModel,
        // or the casts below fail.
        val activeItem = it as ActiveItem<*>
        // With no current item, the nullable cast chain logs the title as "null".
        analytics.logWithDefaults("setupChangeActiveIndex() | New item received. Title: ${(activeItem.item as GenericModel?)?.title}")

        // Nothing is tracked, and updateCastingName is not called, when there is no current item.
        activeItem.item?.let {
            analytics.tracker.apply {
                val genericObject = it as GenericModel
                val orderCount =
                    analytics.player.activeIndex.value?.toString()
                val collectionId =
                    analytics.player.currentCollection()?.slug

                // Clearing first keeps the previous item's entries out of the PLAYER category
                // before the new ones are pushed.
                entriesByCategory.remove(EventCategory.PLAYER)

                var mediaName: String? = genericObject.title
                // Set before any push, because every entry below except the bitrate pair takes its
                // category from currentCategory.
                currentCategory = EventCategory.PLAYER
                // Duration and publish date stay null for live content, so their entries are
                // pushed with null values.
                var mediaDuration: String? = null
                var mediaPublishDate: String? = null
                var mediaType: String? = null
                val mediaImage: String? =
                    genericObject.images.imageFromType(ImageType.IMAGE)

                if (genericObject.isLiveContent()) {
                    mediaType = "live"
                } else {
                    mediaType = "vod"
                    genericObject.clipDuration()
                        ?.let {
                            mediaDuration = it.toString()
                        }
                    // On-demand items must be ClipModel instances. The reported name becomes the
                    // parent title instead of the item's own title.
                    mediaName = (genericObject as ClipModel).parentTitle

                    // Parses with Joda and divides milliseconds by 1000 into whole seconds, so
                    // 1,700,000,123,456 ms becomes "1700000123". An unparseable date makes the
                    // parse throw.
                    mediaPublishDate =
                        (org.joda.time.DateTime.parse(genericObject.clipPublishDate()).millis / 1000).toString()
                }

                // The bitrate entry goes to both PLAYER and PLAYER_MENU, while the other entries
                // use only currentCategory.
                pushAll(
                    listOf(
                        DataLayerEntry(DataLayerKey.MEDIA_BITRATE, EventCategory.PLAYER, "64kbps"),
                        DataLayerEntry(DataLayerKey.MEDIA_BITRATE, EventCategory.PLAYER_MENU, "64kbps")
                    )
                )

                // The offset comes from tracker state, so it is whatever PLAYER_OFFSET value was
                // last stored there.
                pushAll(
                    listOf(
                        DataLayerEntry(DataLayerKey.MEDIA_COLLECTION_ID, currentCategory, collectionId),
                        DataLayerEntry(DataLayerKey.MEDIA_DATEPUBLISHED, currentCategory, mediaPublishDate),
                        DataLayerEntry(DataLayerKey.MEDIA_DRM_TYPE, currentCategory, "none"),
                        DataLayerEntry(DataLayerKey.MEDIA_DURATION, currentCategory, mediaDuration),
                        DataLayerEntry(DataLayerKey.MEDIA_ID, currentCategory, genericObject.slug),
                        DataLayerEntry(DataLayerKey.MEDIA_NAME, currentCategory, mediaName),
                        DataLayerEntry(DataLayerKey.MEDIA_OFFSET, currentCategory, getState(DataStateKey.PLAYER_OFFSET)),
                        DataLayerEntry(DataLayerKey.MEDIA_PLAYBACKPERCENTAGE, currentCategory, "100"),
                        DataLayerEntry(DataLayerKey.MEDIA_PLAYBACKRATE, currentCategory, "1.00"),
                        DataLayerEntry(DataLayerKey.MEDIA_THUMBNAIL, currentCategory, mediaImage),
                        DataLayerEntry(DataLayerKey.MEDIA_TYPE, currentCategory, "audio"),
                        DataLayerEntry(DataLayerKey.MEDIA_VIDEOTYPE, currentCategory, mediaType),
                        DataLayerEntry(DataLayerKey.MEDIA_ORDER_COUNT, currentCategory, orderCount)
                    )
                )

                // State keeps the item's own title, even when MEDIA_NAME was switched to the
                // parent title.
                setState(DataStateKey.MEDIA_NAME, genericObject.title)

                updatePlayerInfo()

                // A missing mount point is pushed below as the string "null", not as a null value.
                val channelId: String? =
                    genericObject.media.mediaFromSource(MediaSource.MOUNT_POINT)

                // The tracker's context must be set, because the !! throws when it is null. The
                // width is the full system display in pixels.
                pushAll(
                    listOf(
                        DataLayerEntry(DataLayerKey.PLAYER_CHANNEL, currentCategory, genericObject.title),
                        DataLayerEntry(DataLayerKey.PLAYER_CHANNEL_ID, currentCategory, channelId ?: "null"),
                        DataLayerEntry(DataLayerKey.PLAYER_FULLSCREEN, currentCategory, "false"),
                        DataLayerEntry(DataLayerKey.PLAYER_SOURCE, currentCategory, "${context!!.getString(R.string.app_name)} app"),
                        DataLayerEntry(DataLayerKey.PLAYER_STATE, currentCategory, getState(DataStateKey.PLAYER_PLAYBACK_STATE)),
                        DataLayerEntry(DataLayerKey.PLAYER_TYPE, currentCategory, "native"),
                        DataLayerEntry(DataLayerKey.PLAYER_VERSION, currentCategory, "3.2.8"),
                        DataLayerEntry(DataLayerKey.PLAYER_WIDTH, currentCategory, Resources.getSystem().getDisplayMetrics().widthPixels.toString())
                    )
                )
            }

            // This runs outside the tracker block but still only when an item is present.
            analytics.updateCastingName()
        }
    }
}
