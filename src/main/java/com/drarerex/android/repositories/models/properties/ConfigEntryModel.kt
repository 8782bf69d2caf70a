/*
 * Builds a ConfigEntryModel either from a ConfigEntryModelV2 fragment or from a key and value
 * given directly, resolving the fragment's key string to a ConfigEntryKey.
 */
package com.drarerex.android.repositories.models.properties

import android.util.Log
import androidx.annotation.Keep
import com.drarerex.android.repositories.RepositoryFlags.DebugConfig
import fragment.ConfigEntryModelV2

@Keep
data class ConfigEntryModel(
    val id: String? = null,
    val key: ConfigEntryKey? = null,
    val value: String? = null
){
    /**
     * Used for entries built in code, such as the brand entries in ConfigModel, which have no id.
     */
    constructor(key: ConfigEntryKey?, value: String?): this (
        id = null,
        key = key,
        value = value
    )

    companion object {
        // A null name gives null; otherwise it is upper-cased and matched against constant names,
        // so "BrandName" gives BRANDNAME, and an unknown name gives null, logged only in debug.
        private fun keyOf(name: String?): ConfigEntryKey? {
            name ?: return null
            return try {
                ConfigEntryKey.valueOf(name.uppercase())
            } catch (e: Exception) {
                val message = "An unsupported ENUM found: $name for type of: ${ConfigEntryKey::class.java}"
                if (DebugConfig.isEnabled) {
                    Log.println(Log.ERROR, "AppXRepository", message)
                }
                null
            }
        }
    }

    /**
     * A null entry gives a model whose id, key and value are all null.
     */
    constructor(entry: ConfigEntryModelV2?): this(
        id = entry?.id,
        key = keyOf(entry?.key),
        value = entry?.value
    )
}
