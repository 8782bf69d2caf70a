/*
 * Wraps a SharedPreferences instance so it can be passed around as a single held value.
 */
package com.drarerex.android.radio10gold.helper

import android.content.SharedPreferences

class PreferencesHolder(val preferences: SharedPreferences) {

}
