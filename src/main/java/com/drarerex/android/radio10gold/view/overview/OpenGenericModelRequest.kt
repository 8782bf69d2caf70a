/*
 * Carries what OverviewViewModel.openGenericModel needs: the clicked collection, its section title
 * and the index of the clicked item.
 */
package com.drarerex.android.radio10gold.view.overview

import com.drarerex.android.repositories.models.collections.CollectionModel

data class OpenGenericModelRequest(
    val collection: CollectionModel,
    val sectionTitle: String?,
    val clickedItemPosition: Int,
    var lastPlayedOverviewName: String? = null,
    val autoPlay: Boolean = true,
)
