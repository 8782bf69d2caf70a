/*
 * Callback contract through which player list rows report taps on clips, stations, shows and
 * links.
 */
package com.drarerex.android.radio10gold.view.adapters.player.interfaces

import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.ShowModel
import com.drarerex.android.repositories.models.collection_items.StationModel

interface PlayerActionListener {
    fun onClipClick(clip: ClipModel)
    fun onStationClick(station: StationModel)
    fun onShowClick(show: ShowModel)
    /**
     * Every link argument is nullable, so implementers handle missing values.
     */
    fun onLinkClick(url: String?, type: String?, image: String?)
}
