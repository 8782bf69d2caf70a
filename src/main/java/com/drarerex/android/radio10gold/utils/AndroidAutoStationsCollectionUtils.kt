/*
 * Reads the recently played stations, stored as a JSON array under the "recently_played" key of
 * the given SharedPreferences, back into StationModel objects with Gson.
 */
package com.drarerex.android.radio10gold.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarerex.android.repositories.models.collection_items.StationModel

class AndroidAutoStationsCollectionUtils(val sharedPreferences: SharedPreferences) {

    fun getRecentlyPlayedList(): ArrayList<StationModel> {
        val gson = Gson()
        // The TypeToken keeps the generic element type, so Gson builds StationModel items rather
        // than untyped maps.
        val type = object : TypeToken<ArrayList<StationModel>>() {}.type
        val json = sharedPreferences.getString("recently_played", null)
        return if (!json.isNullOrEmpty()) {
            try {
                gson.fromJson<ArrayList<StationModel>>(json, type)
            } catch (e: Exception) {
                ArrayList()
            }
        } else {
            ArrayList()
        }
    }
}
