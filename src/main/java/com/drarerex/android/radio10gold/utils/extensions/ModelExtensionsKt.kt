package com.drarerex.android.radio10gold.utils.extensions

import com.drarerex.android.repositories.models.properties.ConfigEntryKey
import com.drarerex.android.repositories.models.properties.ConfigModel
import com.drarerex.android.repositories.models.properties.ImageModel
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.repositories.models.properties.MediaModel
import com.drarerex.android.repositories.models.properties.MediaSource
import com.drarerex.android.repositories.models.properties.find

/**
 * The url of the first image of the given type, or null.
 */
fun List<ImageModel>?.imageFromType(type: ImageType): String? =
    this?.firstOrNull { it.type == type }?.url

/**
 * The value of the first config entry with the given key, over all configs, or "" when there is
 * none: the repositories' own lookup, under the name the app's callers use.
 */
fun List<ConfigModel>?.configValue(key: ConfigEntryKey): String = find(key)

/**
 * The uri of the first media of the given source, or null.
 */
fun List<MediaModel>?.mediaFromSource(source: MediaSource): String? =
    this?.firstOrNull { it.source == source }?.uri
