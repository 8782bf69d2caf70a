/*
 * Models a show record from a GraphQL response and parses it from a ResponseReader. The
 * companion's FIELDS array describes the thirteen top-level fields. The read method walks them in
 * index order, forcing the five required values and passing the eight optional ones through as
 * nullable. Each list field is read item by item through its own object reader, and each result is
 * cast to the matching nested type: Medium, Image, Config or Reference. The first three wrap a
 * single model fragment, while Reference holds an optional AsStation.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * Holds one parsed show. The first five properties are non-null because read forces them, and
 * every list, along with each of its elements, may be null.
 */
data class ShowFragment(
    val __typename: String,
    val id: String,
    val type: String,
    val title: String,
    val slug: String,
    val startTime: String?,
    val endTime: String?,
    val broadcastStartDate: String?,
    val broadcastEndDate: String?,
    val media: List<Medium?>?,
    val images: List<Image?>?,
    val config: List<Config?>?,
    val references: List<Reference?>?,
) {
    /**
     * Renders all thirteen properties in constructor order, with nested lists printed through
     * their own data-class toString.
     */
    override fun toString(): String =
        "ShowModelV2(__typename=${__typename}, id=$id, type=$type, title=$title, slug=$slug, " +
            "startTime=$startTime, endTime=$endTime, broadcastStartDate=$broadcastStartDate, " +
            "broadcastEndDate=$broadcastEndDate, media=$media, images=$images, config=$config, " +
            "references=$references)"

    /**
     * Pairs an item's __typename with a Fragments holder that wraps its MediaModelV2.
     */
    data class Medium(
        val __typename: String,
        val fragments: Fragments,
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename",
                    emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename",
                    emptyMap(), false, emptyList()))
        }

        /**
         * Holds exactly one non-null MediaModelV2, so every Medium carries a media model.
         */
        data class Fragments(
            val mediaModelV2: MediaModelV2,
        ) {
            companion object {
                val FIELDS = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename",
                        emptyMap(), false, emptyList()))
            }
        }
    }

    /**
     * Has the same shape as Medium, but the wrapped fragment is an ImageModelV2.
     */
    data class Image(
        val __typename: String,
        val fragments: Fragments,
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename",
                    emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename",
                    emptyMap(), false, emptyList()))
        }

        data class Fragments(
            val imageModelV2: ImageModelV2,
        ) {
            companion object {
                val FIELDS = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename",
                        emptyMap(), false, emptyList()))
            }
        }
    }

    /**
     * Has the same shape as Medium, but the wrapped fragment is a ConfigModelV2.
     */
    data class Config(
        val __typename: String,
        val fragments: Fragments,
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename",
                    emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename",
                    emptyMap(), false, emptyList()))
        }

        data class Fragments(
            val configModelV2: ConfigModelV2,
        ) {
            companion object {
                val FIELDS = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename",
                        emptyMap(), false, emptyList()))
            }
        }
    }

    /**
     * Has no fragment wrapper. Instead, asStation is nullable, matching the Station type condition
     * on the second FIELDS entry.
     */
    data class Reference(
        val __typename: String,
        val asStation: AsStation?,
    ) {
        companion object {
            // The second field is an inline fragment that only applies to the "Station" type
            val FIELDS = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename",
                    emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename",
                    emptyMap(), false, listOf(ResponseField.Condition.typeCondition(arrayOf("Station")))))
        }
    }

    /**
     * Holds station data for a Reference. All three strings are required, as the false optional
     * flag on each FIELDS entry shows.
     */
    data class AsStation(
        val __typename: String,
        val slug: String,
        val title: String,
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forString("title", "title", null, false, null))
        }
    }

    companion object {
        /**
         * The read method looks these entries up by position, so their order must match the
         * indices used there. Moving an entry changes which value each read returns. The fourth
         * argument is the optional flag: it is false for the first five entries and true for the
         * rest.
         */
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("type", "type", null, false, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forString("slug", "slug", null, false, null),
            ResponseField.forString("startTime", "startTime", null, true, null),
            ResponseField.forString("endTime", "endTime", null, true, null),
            ResponseField.forString("broadcastStartDate", "broadcastStartDate", null, true, null),
            ResponseField.forString("broadcastEndDate", "broadcastEndDate", null, true, null),
            ResponseField.forList("media", "media", null, true, null),
            ResponseField.forList("images", "images", null, true, null),
            ResponseField.forList("config", "config", null, true, null),
            ResponseField.forList("references", "references", null, true, null))

        /**
         * Reads the fields in FIELDS order and then builds the ShowFragment. A missing required
         * value throws NullPointerException at its !! operator.
         */
        fun read(reader: ResponseReader): ShowFragment {
            val typename = reader.readString(FIELDS.get(0))!!
            // Index 1 must stay the forCustomType entry, or this cast throws ClassCastException.
            // The ID is read as a String.
            val id = reader.readCustomType<String>(FIELDS.get(1) as ResponseField.CustomTypeField)!!
            val type = reader.readString(FIELDS.get(2))!!
            val title = reader.readString(FIELDS.get(3))!!
            val slug = reader.readString(FIELDS.get(4))!!
            // From here on, the fields are optional, so a null value is kept rather than rejected.
            val startTime = reader.readString(FIELDS.get(5)) as String?
            val endTime = reader.readString(FIELDS.get(6)) as String?
            val broadcastStartDate = reader.readString(FIELDS.get(7)) as String?
            val broadcastEndDate = reader.readString(FIELDS.get(8)) as String?
            val media = reader.readList(FIELDS.get(9), { item: ResponseReader.ListItemReader -> item.readObject(MediumMapper.INSTANCE) as Medium })
            // As with media, each element comes from a separate object reader and is cast to the
            // nested type, so a null or mismatched result fails the cast.
            val images = reader.readList(FIELDS.get(10), { item: ResponseReader.ListItemReader -> item.readObject(CollectionRefMapper) as Image })
            val config = reader.readList(FIELDS.get(11), { item: ResponseReader.ListItemReader -> item.readObject(PlayoutReader) as Config })
            val references = reader.readList(FIELDS.get(12), { item: ResponseReader.ListItemReader -> item.readObject(WrapperMapper) as Reference })
            // Named arguments keep each value bound to its property, whatever the order of the
            // reads above.
            return ShowFragment(
                __typename = typename,
                id = id,
                type = type,
                title = title,
                slug = slug,
                startTime = startTime,
                endTime = endTime,
                broadcastStartDate = broadcastStartDate,
                broadcastEndDate = broadcastEndDate,
                media = media,
                images = images,
                config = config,
                references = references)
        }
    }
}
