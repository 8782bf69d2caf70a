package com.drarerex.android.repositories.models.collection_items

/**
 * Has no fields. As a plain class, two instances are never equal.
 */
class EmptyCollectionItem
