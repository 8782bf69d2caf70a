/*
 * Builds a media-browser tree with a root level of two browsable tabs and playable station items
 * under them. The init block fills the root with the recently-played tab first and the
 * radio-stations tab second, using app resources. Callers fetch children by parent id through
 * getItemsForRoot and the backing models through getModelsForRoot. Both return the live lists
 * rather than copies, and a new empty list for unknown ids. updateRecentlyPlayedItems rebuilds the
 * recently-played children through createMediaItem, which encodes each station's id together with
 * its parent tab id. This class only reads radioStationItems and the two model lists and never
 * adds to them.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.auto

import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.utils.AndroidAutoStationsCollectionUtils
import com.drarerex.android.radio10gold.utils.UriHelper.getUriToDrawable
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.GraphModelType
import com.drarerex.android.repositories.models.properties.ImageType
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

class AutoMediaManager(
    context: Context,
    val collectionUtils: AndroidAutoStationsCollectionUtils): Loggable {


    /**
     * Children of the radio-stations tab, handed out live by getItemsForRoot.
     */
    val radioStationItems = ArrayList<MediaBrowserCompat.MediaItem>()
    val recentlyPlayedItems =  ArrayList<MediaBrowserCompat.MediaItem>()

    /**
     * Backing models handed out by getModelsForRoot; that lookup has no entry for the root id "/".
     */
    val recentlyPlayedModels = ArrayList<GenericModel>()
    val radioStationModels = ArrayList<GenericModel>()

    /**
     * Filled once in init with two browsable entries: recently played at index 0 and radio
     * stations at index 1.
     */
    val rootItems = ArrayList<MediaBrowserCompat.MediaItem>()
    val rootSubject = PublishSubject.create<String>()

    val disposables = CompositeDisposable()




    companion object {

        // Makes a playable item whose media id joins the model id and the parent id with a pipe,
        // so model id 42 under recently_played gives "42|recently_played". If the model has no
        // image, the icon falls back to an empty string.
        fun createMediaItem(genericModel: GenericModel, parentId: String) : MediaBrowserCompat.MediaItem {

            val mediaDescription =  MediaDescriptionCompat.Builder().apply {

                // media id is "<model id>|<parent id>"
                val constructedId = "${genericModel.id}|${parentId}"
                setMediaId(constructedId)

                // station name
                setTitle(genericModel.title)

                // station image
                setIconUri(Uri.parse(genericModel.images.imageFromType(ImageType.IMAGE) ?: ""))


                // first() throws NoSuchElementException when the model has no media entries; a
                // null uri only leaves the media Uri unset.
                val mediaUri = genericModel.media.first().uri
                if (mediaUri == null) {
                    println("genericModel.media.first().uri? is null")
                } else {
                    setMediaUri(Uri.parse(mediaUri))
                }

            }.build()

            // The item is flagged playable, not browsable, so these entries are leaves under a
            // tab.
            return MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        }

    }


    override val logTag: String
        get() = "AutoMediaManager"


    /**
     * Replaces the recently-played children from the given models, leaving recentlyPlayedModels
     * untouched. Models of any type other than STATION are dropped, so 5 models containing 3
     * stations yield at most 3 items.
     */
    fun updateRecentlyPlayedItems(models: List<GenericModel>?) {

        log("createAutoMediaCollection |  {${models?.size}} {recently_played}")

        // The list is cleared first so repeated calls don't pile up duplicates; a null input
        // therefore leaves the tab with no children.
        recentlyPlayedItems.clear()

        val selectableStations = models?.filter {
            it.type == GraphModelType.STATION
        }


        selectableStations?.forEach {

            // A model that fails to convert, such as one with no media entries, is skipped and the
            // remaining stations are still added.
            try {
                recentlyPlayedItems.add(createMediaItem(it, "recently_played"))
            } catch (e: Exception) {
                println("AutoMediaManager createAutoMediaCollection " + e)
            }

        }

    }


    /**
     * The root id "/" is not mapped here and gets a new empty list, as does any unknown id.
     */
    fun getModelsForRoot(rootId: String) : ArrayList<GenericModel> {

        return when (rootId) {
            "radio_stations" -> radioStationModels
            "recently_played" -> recentlyPlayedModels
            else -> ArrayList() // empty
        }
        
    }


    /**
     * For unknown ids a fresh empty list is returned, so anything added to it is not kept.
     */
    fun getItemsForRoot(rootId: String) : ArrayList<MediaBrowserCompat.MediaItem> {

        return when (rootId) {
            "/" -> rootItems
            "recently_played" -> recentlyPlayedItems
            "radio_stations" -> radioStationItems
            else -> ArrayList() // empty
        }

    }


    init {

        AppXApp.LOCATOR.applicationComponent


        // Icons are turned into resource Uris because the media description builder takes an icon
        // Uri.
        val radioTabIc = context.getUriToDrawable(R.drawable.auto_stations_tab)
        val radioTabTitle = context.getString(R.string.radioTabTitle)

        val recentlyPlayedIc = context.getUriToDrawable(R.drawable.ic_auto_recently_tab)
        val recentlyPlayedTabTitle = context.getString(R.string.recentlyPlayedTitle)
        val recentlyPlayedTabDescription = MediaDescriptionCompat.Builder().apply {
            // This id must match the "recently_played" key in getItemsForRoot and
            // getModelsForRoot, or lookups for this tab fall through to the empty default.
            setMediaId("recently_played")
            setTitle(recentlyPlayedTabTitle)
            setIconUri(recentlyPlayedIc)
        }.build()

        // The order of the adds sets the tab order, with recently played listed before radio
        // stations.
        rootItems.add(MediaBrowserCompat.MediaItem(recentlyPlayedTabDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE))

        val radioTabDescription = MediaDescriptionCompat.Builder().apply {
            // This id must match the "radio_stations" key in both lookup methods for the same
            // reason.
            setMediaId("radio_stations")
            setTitle(radioTabTitle)
            setIconUri(radioTabIc)
        }.build()

        rootItems.add(MediaBrowserCompat.MediaItem(radioTabDescription, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE))

    }


}
