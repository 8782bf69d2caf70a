/*
 * Holds one clip's data as read from a GraphQL response, together with the Apollo ResponseField
 * descriptors that say how each field is read. Media, Image, Progress and ExternalEmbed each wrap
 * a __typename and a Fragments holder carrying a single fragment model, and every level keeps its
 * own FIELDS array in a companion object. The top-level FIELDS entries follow the constructor's
 * property order. Each entry's optional flag matches whether the Kotlin property is nullable.
 * Reference adds an AsPodcast part only when the referenced object is a Podcast.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import type.CustomType

/**
 * The first four properties are non-null and the rest are nullable, matching the optional flags in
 * the companion's FIELDS.
 */
data class ClipModelOverviewV2(
    val __typename: String,
    val id: String,
    val type: String,
    val title: String,
    val slug: String?,
    val durationSeconds: Int?,
    val publishDate: String?,
    val media: List<Medium>?,
    val images: List<Image>?,
    val progress: Progress?,
    val externalEmbeds: List<ExternalEmbed>?,
    val reference: Reference?
) {
    /**
     * Medium is one element of the media list; its content fields come from the MediaModelV2
     * fragment rather than being declared here.
     */
    data class Medium(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val mediaModelV2: MediaModelV2
        ) {
            companion object {
                /**
                 * The fragment entry has an empty condition list, so unlike the one in Reference
                 * it is not limited to any concrete type.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Image is one element of the images list, with its content held in the ImageModelV2 fragment.
     */
    data class Image(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val imageModelV2: ImageModelV2
        ) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Progress wraps a single ProgressModelV2 fragment for the clip's progress object.
     */
    data class Progress(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val progressModelV2: ProgressModelV2
        ) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * ExternalEmbed is one element of the externalEmbeds list, holding an ExternalEmbedModel
     * fragment.
     */
    data class ExternalEmbed(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val externalEmbedModel: ExternalEmbedModel
        ) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Here slug is non-null, marked not optional in FIELDS, unlike the clip's own optional slug.
     */
    data class AsPodcast(
        val __typename: String,
        val slug: String
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("slug", "slug", null, false, null)
            )
        }
    }

    /**
     * asPodcast is nullable because the Podcast-only fragment below yields nothing for any other
     * __typename.
     */
    data class Reference(
        val __typename: String,
        val asPodcast: AsPodcast?
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                // Fragment spread only applied when the referenced type is a Podcast
                ResponseField(
                    ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false,
                    listOf(ResponseField.Condition.typeCondition(arrayOf("Podcast")))
                )
            )
        }
    }

    companion object {
        /**
         * The id is read as the CustomType.ID scalar but stored in a String property. The list
         * entries give no element type here, and progress and reference are read as nested
         * objects.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("type", "type", null, false, null), ResponseField.forString("title", "title", null, false, null),
            ResponseField.forString("slug", "slug", null, true, null), ResponseField.forInt("durationSeconds", "durationSeconds", null, true, null), ResponseField.forString("publishDate", "publishDate", null, true, null), ResponseField.forList("media", "media", null, true, null), ResponseField.forList("images", "images", null, true, null),
            ResponseField.forObject("progress", "progress", null, true, null), ResponseField.forList("externalEmbeds", "externalEmbeds", null, true, null), ResponseField.forObject("reference", "reference", null, true, null)
        )
    }
}
