package fragment

import com.apollographql.apollo.api.ResponseField

/**
 * The four strings are required; images and config are nullable lists, matching the last two
 * FIELDS entries.
 */
data class OverviewCollectionModel2(
    val typename: String,
    val title: String,
    val type: String,
    val slug: String,
    val images: List<Image>?,
    val config: List<Config>?
) {
    /**
     * The printed label is OverviewCollectionModelV2, not the class name; anything matching on
     * this text depends on it.
     */
    override fun toString(): String =
        "OverviewCollectionModelV2(__typename=$typename, title=$title, type=$type, slug=$slug, images=$images, config=$config)"

    companion object {
        /**
         * Entries are looked up by position, so order must follow the constructor. The last
         * argument is true only for the nullable lists.
         */
        @JvmField
        val FIELDS =
            arrayOf(
                ResponseField.b.g("__typename", "__typename", false),
                ResponseField.b.g("title", "title", false),
                ResponseField.b.g("type", "type", false),
                ResponseField.b.g("slug", "slug", false),
                ResponseField.b.e("images", "images", true),
                ResponseField.b.e("config", "config", true)
            )
    }

    /**
     * A list entry holding its __typename and an ImageModelV2 fragment.
     */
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
                /**
                 * One non-null FRAGMENT-type entry keyed on __typename.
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
     * A list entry holding its __typename and a ConfigModel2 fragment; same shape as Image.
     */
    data class Config(
        val typename: String,
        val fragments: Fragments
    )  {
        override fun toString(): String = "Config(__typename=$typename, fragments=$fragments)"

        companion object {
            @JvmField
            val FIELDS =
                arrayOf(
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
                )
        }

        data class Fragments(
            val configModelV2: ConfigModel2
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
}
