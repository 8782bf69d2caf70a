/*
 * Kinds of collection item, each with a lowercase value; PodcastModel parses type strings into
 * these by uppercasing them.
 */
package com.drarerex.android.repositories.models.collection_items

import androidx.annotation.Keep

@Keep
enum class GraphModelType(val value: String) {
    EPISODE("episode"),
    CLIP("clip"),
    STATION("station"),
    TAG("tag"),
    SHOW("show"),
    PODCAST("podcast"),
    UNDEFINED("undefined")
}
