package com.drarerex.android.radio10gold.view.adapters.square

/**
 * The view types of SquareTileAdapter (by ordinal): a station, podcast or clip tile, or the
 * "add favourites" tile.
 */
enum class SquareViewHolderType {
    FLAT_GENERIC_MODEL,
    ADD_FAVORITES
}
