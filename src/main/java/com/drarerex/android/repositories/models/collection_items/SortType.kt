/*
 * Sort orders, each paired with the lowercase string it stands for.
 */
package com.drarerex.android.repositories.models.collection_items

import androidx.annotation.Keep

@Keep
enum class SortType(val value: String) {
    EPISODIC("episodic"),
    SERIAL("serial")
}
