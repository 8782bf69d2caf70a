package com.drarerex.android.radio10gold.utils.extensions

import com.drarerex.android.repositories.models.properties.ConfigEntryKey
import com.drarerex.android.repositories.models.properties.ConfigEntryModel
import com.drarerex.android.repositories.models.properties.ImageModel
import com.drarerex.android.repositories.models.properties.ImageType

/**
 * The url of the first image of the given type, or null.
 */
fun List<ImageModel>?.imageFromType(type: ImageType): String? =
    this?.firstOrNull { it.type == type }?.url

/**
 * The value of the first config entry with the given key, or "" when there is none.
 */
fun List<ConfigEntryModel>?.configValue(key: ConfigEntryKey): String =
    this?.firstOrNull { it.key == key }?.value ?: ""
