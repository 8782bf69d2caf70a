/*
 * Holds one overview collection read from a GraphQL response: four required strings plus optional
 * lists of image and config entries. Each entry pairs its __typename with a fragment model. The
 * companion FIELDS arrays describe the response fields, and Mapper reads them by index, so each
 * array's order must match the order Mapper reads in. Images are read item by item through
 * TypeFragmentMapper, while config items are built inline, with their fragment coming from
 * LinkDelegateMapper.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class OverviewCollectionModel2(
    val typename: String,
    val title: String,
    val type: String,
    val slug: String,
    val images: List<Image>?,
    val config: List<Config>?
) {
    /**
     * Replaces the generated data-class toString so the output is labelled
     * OverviewCollectionModelV2 and shows typename under the key __typename.
     */
    override fun toString(): String =
        "OverviewCollectionModelV2(__typename=$typename, title=$title, type=$type, slug=$slug, images=$images, config=$config)"

    companion object {
        /**
         * Indexes 0 to 3 are required strings (the false flag), and indexes 4 and 5 are nullable
         * lists. Mapper reads them by these positions.
         */
        @JvmField
        val FIELDS =
            arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forList("images", "images", null, true, null),
                ResponseField.forList("config", "config", null, true, null)
            )
    }

    data class Image(
        val typename: String,
        val fragments: Fragments
    )  {
        override fun toString(): String = "Image(__typename=$typename, fragments=$fragments)"

        companion object {
            @JvmField
            val FIELDS =
                arrayOf(
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
                )
        }

        data class Fragments(
            val imageModelV2: ImageModelV2
        ) {
            companion object {
                @JvmField
                val FIELDS =
                    arrayOf(
                        ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                    )
            }
        }
    }

    /**
     * A list entry holding its __typename and a ConfigModelV2 fragment; same shape as Image.
     */
    data class Config(
        val typename: String,
        val fragments: Fragments
    )  {
        override fun toString(): String = "Config(__typename=$typename, fragments=$fragments)"

        companion object {
            /**
             * Mapper reads only index 0 of this array, the __typename string.
             */
            @JvmField
            val FIELDS =
                arrayOf(
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
                )
        }

        data class Fragments(
            val configModelV2: ConfigModelV2
        ) {
            companion object {
                /**
                 * This single FRAGMENT entry is the field Mapper passes to readFragment to read
                 * the ConfigModelV2 fragment.
                 */
                @JvmField
                val FIELDS =
                    arrayOf(
                        ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                    )
            }
        }
    }

    /**
     * Reads the fields in FIELDS order; images go through TypeFragmentMapper.
     */
    object Mapper : (ResponseReader) -> OverviewCollectionModel2 {
        /**
         * Each readString is asserted non-null, so a missing required string throws a
         * NullPointerException. For both lists, a null list stays null through ?.map, but a null
         * element inside a list throws. Example: config [a, null] fails, while a null config gives
         * a null config property.
         */
        override fun invoke(reader: ResponseReader): OverviewCollectionModel2 = OverviewCollectionModel2(
            reader.readString(FIELDS[0])!!,
            reader.readString(FIELDS[1])!!,
            reader.readString(FIELDS[2])!!,
            reader.readString(FIELDS[3])!!,
            reader.readList(FIELDS[4], TypeFragmentMapper)?.map { it!! },
            reader.readList(FIELDS[5]) { item ->
                item.readObject { config ->
                    Config(
                        config.readString(Config.FIELDS[0])!!,
                        Config.Fragments(config.readFragment(Config.Fragments.FIELDS[0], LinkDelegateMapper)!!)
                    )
                }
            }?.map { it!! }
        )
    }
}
