package com.drarerex.android.repositories.models.properties

/**
 * The value of the first entry with the given key over all configs, or "" when there is none.
 */
fun List<ConfigModel>?.find(key: ConfigEntryKey): String =
    this?.flatMap { it.entries.orEmpty() }?.firstOrNull { it.key == key }?.value ?: ""
