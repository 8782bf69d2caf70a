/*
 * Holds the overview shape of a podcast response: scalar fields, an optional user preference and
 * an optional list of images. The nested Image and UserPreference types each pair a __typename
 * with a Fragments holder that wraps a reusable fragment model, and every type keeps its
 * ResponseField descriptors in a companion fields array.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import type.CustomType

/**
 * Property nullability follows the optional flags in fields: author, userPreference and images may
 * be null, and the images list may also hold null entries.
 */
data class PodcastModelOverviewV2(
    val __typename: String,
    val id: String,
    val slug: String,
    val title: String,
    val author: String?,
    val userPreference: UserPreference?,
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
        /**
         * Its single descriptor is of type FRAGMENT and stands for the whole embedded
         * ImageModelV2.
         */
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
    /**
     * Pairs the concrete __typename of the preference with the UserPreferenceModelV2 fragment that
     * holds its data.
     */
    data class UserPreference(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(val userPreferenceModelV2: UserPreferenceModelV2) {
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
    /**
     * Descriptors are listed in property order, and the fourth argument marks a field optional:
     * true only for author, userPreference and images, while id is read as the CustomType.ID
     * scalar.
     */
    companion object {
        val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("slug", "slug", null, false, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forString("author", "author", null, true, null),
            ResponseField.forObject("userPreference", "userPreference", null, true, null),
            ResponseField.forList("images", "images", null, true, null)
        )
    }
}
