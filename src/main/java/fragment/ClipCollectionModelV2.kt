/*
 * Holds a clip collection read from an Apollo response. It has a title, slug and type, plus an
 * optional getClips object with an optional list of clips, each wrapping a ClipModelOverviewV2
 * fragment. The Mapper reads the top-level fields by position in the companion FIELDS array, then
 * reads getClips with GetClips.FIELDS, and hands each list entry to ConfigReader. The order of
 * entries in each FIELDS array is part of the contract: inserting or reordering an entry shifts
 * what the Mapper's fixed indexes read.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class ClipCollectionModelV2(
    val __typename: String,
    val title: String,
    val slug: String,
    val type: String,
    val clips: GetClips?
) {
    /**
     * Prints the clips property under its response name, getClips.
     */
    override fun toString(): String =
        "ClipCollectionModelV2(__typename=$__typename, title=$title, slug=$slug, type=$type, getClips=$clips)"

    data class GetClips(
        val __typename: String,
        val clips: List<Clip?>?
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("clips", "clips", null, true, null)
            )
        }
    }

    data class Clip(
        val typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(val clipModelOverviewV2: ClipModelOverviewV2) {
            companion object {
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }
    }

    /**
     * Reads the fields in FIELDS order; each clip goes through ConfigReader.
     */
    object Mapper {
        /**
         * Each required string is asserted with !!, so a null title, slug, type or typename throws
         * NullPointerException. A null getClips object leaves clips null, and a null clips list
         * inside it stays null.
         */
        operator fun invoke(reader: ResponseReader): ClipCollectionModelV2 = ClipCollectionModelV2(
            __typename = reader.readString(FIELDS[0])!!,
            title = reader.readString(FIELDS[1])!!,
            slug = reader.readString(FIELDS[2])!!,
            type = reader.readString(FIELDS[3])!!,
            clips = reader.readObject(FIELDS[4]) { getClips ->
                GetClips(
                    getClips.readString(GetClips.FIELDS[0])!!,
                    getClips.readList(GetClips.FIELDS[1], ConfigReader)
                )
            }
        )
    }

    companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forString("slug", "slug", null, false, null),
            ResponseField.forString("type", "type", null, false, null),
            ResponseField.forObject("getClips", "getClips", null, true, null)
        )
    }
}
