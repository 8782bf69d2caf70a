/*
 * Holds a single title string as a plain value type.
 */
package com.drarerex.android.repositories.models.collection_items

data class PlayoutItem(val title: String)
