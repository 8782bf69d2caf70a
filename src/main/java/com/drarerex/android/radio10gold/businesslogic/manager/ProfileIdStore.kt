package com.drarerex.android.radio10gold.businesslogic.manager

import android.content.SharedPreferences

class ProfileIdStore (
        private val sharedPreferences: SharedPreferences) {

    // exposes the underlying shared preferences
    fun getSharedPreferences() : SharedPreferences {
        return sharedPreferences
    }

    val preferences: SharedPreferences get() = sharedPreferences

    /**
     * A missing id and an empty id both trigger generation, so later calls return the stored id.
     */
    fun getOrCreateProfileId(): String? {
        val id = sharedPreferences.getString("profile_idfv", "")
        if (id == "") {
            // random 31 character id from lowercase letters and digits
            val charPool: List<Char> = ('a'..'z') + ('0'..'9')
            val profileId = (1..31)
                    .map { i -> kotlin.random.Random.nextInt(0, charPool.size) }
                    .map(charPool::get)
                    .joinToString("")
            // apply() updates memory at once, so the read below already sees the new id.
            sharedPreferences.edit().putString("profile_idfv", profileId).apply()
        }
        return sharedPreferences.getString("profile_idfv", "")
    }

    /**
     * Whether the main station starts playing on launch; on until the user turns it off.
     */
    fun getAutoplayMainStation(): Boolean? = sharedPreferences.getBoolean("autoplay_main_station", true)

    fun setAutoplaySettings(enabled: Boolean) {
        sharedPreferences.edit().putBoolean("autoplay_main_station", enabled).apply()
    }
}
