package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * The first five properties are non-null. The four schedule strings and all four lists are
 * nullable, and list entries may be null too.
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
     * Replaces the generated data-class text and still lists all thirteen properties in
     * declaration order.
     */
    override fun toString(): String =
        "ShowModelV2(__typename=${__typename}, id=$id, type=$type, title=$title, slug=$slug, " +
            "startTime=$startTime, endTime=$endTime, broadcastStartDate=$broadcastStartDate, " +
            "broadcastEndDate=$broadcastEndDate, media=$media, images=$images, config=$config, " +
            "references=$references)"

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
     * asStation is nullable, which matches the Station-only inline fragment in FIELDS.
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
                    emptyMap(), false, listOf(ResponseField.e(listOf("Station")))))
        }
    }

    data class AsStation(
        val __typename: String,
        val slug: String,
        val title: String,
    ) {
        companion object {
            /**
             * All three entries pass false, and the constructor takes all three as non-null
             * Strings.
             */
            val FIELDS = arrayOf(
                ResponseField.b.g("__typename", "__typename", false),
                ResponseField.b.g("slug", "slug", false),
                ResponseField.b.g("title", "title", false))
        }
    }

    companion object {
        /**
         * Order matters here because read() fetches by index 0 to 12. Inserting or reordering an
         * entry shifts every later read. The last argument is false for exactly the five entries
         * read with !!.
         */
        val FIELDS = arrayOf(
            ResponseField.b.g("__typename", "__typename", false),
            ResponseField.b.b(CustomType.ID, "id", "id", false),
            ResponseField.b.g("type", "type", false),
            ResponseField.b.g("title", "title", false),
            ResponseField.b.g("slug", "slug", false),
            ResponseField.b.g("startTime", "startTime", true),
            ResponseField.b.g("endTime", "endTime", true),
            ResponseField.b.g("broadcastStartDate", "broadcastStartDate", true),
            ResponseField.b.g("broadcastEndDate", "broadcastEndDate", true),
            ResponseField.b.e("media", "media", true),
            ResponseField.b.e("images", "images", true),
            ResponseField.b.e("config", "config", true),
            ResponseField.b.e("references", "references", true))

        /**
         * Reads FIELDS strictly by index and throws rather than returning an object with a
         * required value missing.
         */
        fun read(reader: ResponseReader): ShowFragment {
            // Indexes 0 to 4 use !!, so a null here throws NullPointerException before the
            // constructor is reached.
            val typename = reader.f(FIELDS.get(0))!!
            // Index 1 is the only entry built with CustomType.ID, and this cast relies on it
            // staying at that position.
            val id = reader.b<String>(FIELDS.get(1) as ResponseField.CustomTypeField)!!
            val type = reader.f(FIELDS.get(2))!!
            val title = reader.f(FIELDS.get(3))!!
            val slug = reader.f(FIELDS.get(4))!!
            // Indexes 5 to 8 may be null. A non-null value that is not a String fails the cast
            // with ClassCastException.
            val startTime = reader.f(FIELDS.get(5)) as String?
            val endTime = reader.f(FIELDS.get(6)) as String?
            val broadcastStartDate = reader.f(FIELDS.get(7)) as String?
            val broadcastEndDate = reader.f(FIELDS.get(8)) as String?
            val media = reader.g(FIELDS.get(9), { item: ResponseReader.ListItemReader -> item.a(MediumMapper.INSTANCE) as Medium })
            val images = reader.g(FIELDS.get(10), { item: ResponseReader.ListItemReader -> item.a(CollectionRefMapper.INSTANCE) as Image })
            val config = reader.g(FIELDS.get(11), { item: ResponseReader.ListItemReader -> item.a(PlayoutReader.INSTANCE) as Config })
            val references = reader.g(FIELDS.get(12), { item: ResponseReader.ListItemReader -> item.a(WrapperMapper.INSTANCE) as Reference })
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
