/*
 * Holds a track response with an id, artist name, title and an optional list of images. Each image
 * pairs a __typename with a Fragments holder wrapping an ImageModelV2, and each type lists its
 * ResponseField descriptors in a companion fields array.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import type.CustomType

/**
 * Only images is nullable, matching its optional flag in fields, and the list itself may hold null
 * entries.
 */
data class TrackModelV2(
    val __typename: String,
    val id: String,
    val artistName: String,
    val title: String,
    val images: List<Image?>?
) {
    /**
     * Pairs the concrete __typename of one image with the ImageModelV2 fragment that holds its
     * data.
     */
    data class Image(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(val imageModelV2: ImageModelV2) {
            companion object {
                val fields: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }
    companion object {
        /**
         * Descriptors are listed in property order; only images is optional, and id uses the
         * CustomType.ID scalar.
         */
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("artistName", "artistName", null, false, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forList("images", "images", null, true, null)
        )
    }
}
