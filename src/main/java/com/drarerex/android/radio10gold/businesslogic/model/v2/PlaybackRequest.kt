package com.drarerex.android.radio10gold.businesslogic.model.v2

import com.drarerex.android.repositories.models.collections.CollectionModel

/**
 * The collection handed to the player, with the title of what it was started from.
 */
data class PlaybackRequest(val collection: CollectionModel, val playoutTitle: String?)
