package com.drarerex.android.radio10gold.view.adapters

import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.repositories.models.collections.CollectionModel

/**
 * A show tile with what its click needs: the listener, the section's collection and title.
 */
class ShowViewItem(
    val sectionItem: SectionItem,
    val listener: CollectionItemListener?,
    val collection: CollectionModel?,
    val title: String?,
    val position: Int
)
