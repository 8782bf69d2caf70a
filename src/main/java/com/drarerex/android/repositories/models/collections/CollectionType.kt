/*
 * Lists the collection kinds; the mappers uppercase a type string and look it up by constant name,
 * so "tagCollection" resolves to TAGCOLLECTION.
 */
package com.drarerex.android.repositories.models.collections

import androidx.annotation.Keep

@Keep
enum class CollectionType(val value: String) {
    UNDEFINED("undefined"),
    OVERVIEWCOLLECTION("overviewCollection"),
    STATIONCOLLECTION("stationCollection"),
    TAGCOLLECTION("tagCollection"),
    SHOWCOLLECTION("showCollection"),
    PODCASTCOLLECTION("podcastCollection"),
    PROMOTIONCOLLECTION("promotionCollection"),
    CLIPCOLLECTION("clipCollection"),
    CAMPAIGN("campaign"),
    PLAYOUTCOLLECTION("playoutCollection"),
}
