package com.drarerex.android.radio10gold.view.overview

import com.drarerex.android.repositories.models.collection_items.GenericModel

/**
 * One tile of an overview section. type 6 is a real item, type 7 an empty placeholder that pads
 * the last page of a swimlane (its item is null).
 */
class SectionItem(
    val item: GenericModel?,
    val type: Int,
    /** Set on the "add favourites" tile, which shifts the tracking positions of the others. */
    val addFavorites: Boolean? = null
) {
    /** Whether the tile may show an action sheet (section option "actionSheet"). */
    var selectable: Boolean = false
}
