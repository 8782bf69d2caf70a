/*
 * Holds one playout entry from a GraphQL response and builds itself from a ResponseReader. Each
 * companion fields array describes the response keys with their types and whether they may be
 * null. Mapper.read walks PlayoutModelV2.fields in index order and uses the nested Track.fields,
 * Track.Fragments.fields and Item.fields for the sub-objects. Track carries its content only
 * through a TrackModelV2 fragment, while Item is read as four plain scalars.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * track, item and durationMilliseconds are the only nullable properties, matching the entries
 * whose optional flag is true in fields.
 */
data class PlayoutModelV2(
    val __typename: String,
    val id: String,
    val track: Track?,
    val item: Item?,
    val durationMilliseconds: Int?,
    val playoutType: String,
    val currentlyPlaying: Boolean,
    val broadcastDate: String
) {
    companion object {
        /**
         * Mapper.read looks up each entry by its index, so reordering or inserting entries here
         * changes which key each property is read from.
         */
        val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forObject("track", "track", null, true, null),
            ResponseField.forObject("item", "item", null, true, null),
            ResponseField.forInt("durationMilliseconds", "durationMilliseconds", null, true, null),
            ResponseField.forString("playoutType", "playoutType", null, false, null),
            ResponseField.forBoolean("currentlyPlaying", "currentlyPlaying", null, false, null),
            ResponseField.forString("broadcastDate", "broadcastDate", null, false, null)
        )
    }

    /**
     * Track keeps only its type name and the fragment wrapper; all of its data sits in
     * Fragments.trackModelV2.
     */
    data class Track(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val fields = arrayOf(
                ResponseField(
                    type = ResponseField.Type.STRING,
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                ),
                ResponseField(
                    type = ResponseField.Type.STRING,
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                )
            )
        }

        data class Fragments(
            val trackModelV2: TrackModelV2
        ) {
            companion object {
                val fields = arrayOf(
                    ResponseField(
                        type = ResponseField.Type.FRAGMENT,
                        responseName = "__typename",
                        fieldName = "__typename",
                        arguments = emptyMap(),
                        optional = false,
                        conditions = emptyList()
                    )
                )
            }
        }
    }

    data class Item(
        val __typename: String,
        val id: String,
        val type: String,
        val title: String
    ) {
        companion object {
            val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("title", "title", null, false, null)
            )
        }
    }

    object Mapper {
        fun read(reader: ResponseReader): PlayoutModelV2 {
            val __typename = reader.readString(fields[0])!!
            // readCustomType takes a CustomTypeField, and this cast holds only because fields[1]
            // was built with forCustomType and CustomType.ID.
            val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
            // In Apollo, readObject gives null when the track key is null, which fits the optional
            // field; the lambda runs only for an object that is present.
            val track = reader.readObject(fields[2]) { reader ->
                Track(
                    reader.readString(Track.fields[0])!!,
                    reader.readFragment(Track.Fragments.fields[0], CustomModelReader)!!.let {
                        Track.Fragments(it as TrackModelV2)
                    }
                )
            }
            val item = reader.readObject(fields[3]) { reader ->
                Item(
                    reader.readString(Item.fields[0])!!,
                    reader.readCustomType<String>(Item.fields[1] as ResponseField.CustomTypeField)!!,
                    reader.readString(Item.fields[2])!!,
                    reader.readString(Item.fields[3])!!
                )
            }
            // Only durationMilliseconds is read without !!, so a missing duration stays null
            // instead of failing the whole read.
            val durationMilliseconds = reader.readInt(fields[4])
            val playoutType = reader.readString(fields[5])!!
            // A null currentlyPlaying, playoutType or broadcastDate throws at this point, so no
            // partly filled model is ever returned.
            val currentlyPlaying = reader.readBoolean(fields[6])!!
            val broadcastDate = reader.readString(fields[7])!!

            // The arguments are positional, so they must follow the constructor order; here that
            // order is the same as the fields array.
            return PlayoutModelV2(
                __typename,
                id,
                track,
                item,
                durationMilliseconds,
                playoutType,
                currentlyPlaying,
                broadcastDate
            )
        }
    }
}
