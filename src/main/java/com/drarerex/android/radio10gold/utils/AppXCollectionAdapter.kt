package com.drarerex.android.radio10gold.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.drarerex.android.repositories.models.collections.CollectionModel

/**
 * Lets Gson read a field declared as CollectionModel through CollectionJsonAdapter, which picks the
 * concrete collection by its "type".
 */
class AppXCollectionAdapter : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
        if (type.rawType == CollectionModel::class.java) CollectionJsonAdapter() as TypeAdapter<T> else null
}
