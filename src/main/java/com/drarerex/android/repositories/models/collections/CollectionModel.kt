/*
 * The common shape of a collection: optional title, slug and type, and a non-null list of items.
 */
package com.drarerex.android.repositories.models.collections

import com.drarerex.android.repositories.models.collection_items.GenericModel

interface CollectionModel {
    val title: String?
    val slug: String?
    val type: CollectionType?
    val items: List<GenericModel>
}
