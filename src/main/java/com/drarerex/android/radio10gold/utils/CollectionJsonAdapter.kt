/*
 * Deserializes a polymorphic CollectionModel by reading the JSON object's "type" field and handing
 * the whole object to Gson as the matching concrete subclass. Reading parses one JSON element,
 * inspects its type string and then chooses the subclass. An unknown or missing type, or a null
 * reader, ends in a JsonParseException. Writing does not produce an object: it emits the model's
 * toString() as a single JSON string value.
 */
package com.drarerex.android.radio10gold.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.drarerex.android.repositories.models.collections.CollectionModel
import com.drarerex.android.repositories.models.collections.ClipCollectionModel
import com.drarerex.android.repositories.models.collections.PlayoutCollectionModel
import com.drarerex.android.repositories.models.collections.ShowCollectionModel
import com.drarerex.android.repositories.models.collections.StationCollectionModel
import java.io.IOException

class CollectionJsonAdapter : TypeAdapter<CollectionModel>(), Loggable {
    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: CollectionModel?) {
        out?.value(value.toString())
    }

    override fun read(reader: JsonReader?): CollectionModel? {
        return if (reader != null) {
            // parseReader consumes one complete element. asJsonObject below throws if that element
            // is not a JSON object, for example a bare string.
            val element = JsonParser.parseReader(reader)
            val type = element.asJsonObject.get("type")?.asString

            when (type) {
                "STATIONCOLLECTION" -> {
                    // A plain Gson instance is used, so this adapter is not registered there, and
                    // the subclass is filled by Gson's reflective mapping.
                    Gson().fromJson<StationCollectionModel>(
                        element.asJsonObject,
                        StationCollectionModel::class.java
                    )
                }
                "SHOWCOLLECTION" -> {
                    Gson().fromJson<ShowCollectionModel>(
                        element.asJsonObject,
                        ShowCollectionModel::class.java
                    )
                }
                "PLAYOUTCOLLECTION" -> {
                    Gson().fromJson<PlayoutCollectionModel>(
                        element.asJsonObject,
                        PlayoutCollectionModel::class.java
                    )
                }
                "PODCASTCOLLECTION" -> {
                    // Podcast collections deserialize into the same ClipCollectionModel as clip
                    // collections. Only the type string differs.
                    Gson().fromJson<ClipCollectionModel>(
                        element.asJsonObject,
                        ClipCollectionModel::class.java
                    )
                }
                "CLIPCOLLECTION" -> {
                    Gson().fromJson<ClipCollectionModel>(
                        element.asJsonObject,
                        ClipCollectionModel::class.java
                    )
                }
                // A JSON object with no "type" key ends here, while an unrecognised value falls
                // through to the else branch.
                null -> {
                    log("Missing 'type' field in JSON object")
                    throw JsonParseException("Couldn't deserialize")
                }
                else -> throw JsonParseException("Unknown type: $type")
            }
        } else {
            throw JsonParseException("Couldn't deserialize")
        }
    }

    /**
     * This tag prefixes every message that log sends to Crashlytics from this adapter.
     */
    override val logTag: String = "MainActivity"
}
