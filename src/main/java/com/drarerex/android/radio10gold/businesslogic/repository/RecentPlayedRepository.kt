/*
 * Saves a played station or clip as a recently played record. store picks the record type from the
 * model's class and stamps the record in whole seconds. It passes both the model and the record to
 * the DAO's insert on the caller's thread. For PlaybackMinuteHandler, that thread is the io
 * scheduler. Any other model type is only logged.
 */
package com.drarerex.android.radio10gold.businesslogic.repository

import android.content.Context
import com.drarerex.android.radio10gold.businesslogic.persistance.RecentlyPlayedDao
import com.drarerex.android.radio10gold.businesslogic.persistance.RecentlyPlayedGeneric
import com.drarerex.android.radio10gold.businesslogic.persistance.RecentlyPlayedType
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import timber.log.Timber

class RecentPlayedRepository(
	context: Context,
	private val recentGenericDao: RecentlyPlayedDao
) {

	fun store(currentItem: GenericModel) {
		val type = when (currentItem) {
			is StationModel -> RecentlyPlayedType.STATION
			is ClipModel -> RecentlyPlayedType.CLIP
			else -> RecentlyPlayedType.UNKNOWN
		}

		// Every model that is neither a StationModel nor a ClipModel ends here, and nothing is
		// written.
		if (type == RecentlyPlayedType.UNKNOWN) {
			Timber.e("Only stations allowed for storing into a local database")
		} else {
			// timestamp in seconds
			val timestamp = (System.currentTimeMillis() / 1000).toInt()
			recentGenericDao.insert(
				currentItem,
				RecentlyPlayedGeneric(timestamp, currentItem.id, currentItem.slug, type)
			)
		}
	}
}
