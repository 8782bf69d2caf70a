/*
 * Models a show collection as a tree of nested types and parses it from a GraphQL response. Each
 * nested type has a FIELDS array, and Mapper or a reader function reads that array by index.
 * Mapper reads the four required strings first, then the optional getShows object, the optional
 * parent object and the options list. Under getShows each show is read by ModelFReader, and under
 * the parent a Station-only fragment is read by ListFragmentMapper. References and their
 * ExternalEmbed fragments sit one level deeper, where ReferenceReader2 reads them.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The four strings are required, while getShows, showParent and options stay null when the
 * response leaves them out.
 */
data class NestedFragments(
    val typename: String,
    val title: String,
    val slug: String,
    val type: String,
    val getShows: GetShows?,
    val showParent: ShowParent?,
    val options: List<String?>?
) {
    override fun toString(): String =
        "ShowCollectionModelV2(__typename=$typename, title=$title, slug=$slug, type=$type, " +
            "getShows=$getShows, showParent=$showParent, options=$options)"

    /**
     * Both the shows list and its entries may be null.
     */
    data class GetShows(
        val typename: String,
        val shows: List<Show?>?
    ) {
        override fun toString(): String = "GetShows(__typename=$typename, shows=$shows)"

        companion object {
            /**
             * The fifth argument marks optionality, so __typename is required and shows may be
             * absent.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.LIST, "shows", "shows", emptyMap(), true, emptyList())
            )
        }
    }

    /**
     * Carries the typename plus a Fragments wrapper around the show fragment.
     */
    data class Show(
        val typename: String,
        val fragments: Fragments
    ) {
        override fun toString(): String = "Show(__typename=$typename, fragments=$fragments)"

        data class Fragments(
            val showModelV2: ShowFragment
        ) {
            companion object {
                /**
                 * A single fragment entry, keyed on __typename, which the show fragment is read
                 * from.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    /**
     * asStation is filled only when the parent object is a Station.
     */
    data class ShowParent(
        val typename: String,
        val asStation: AsStation?
    ) {
        override fun toString(): String = "ShowParent(__typename=$typename, asStation=$asStation)"

        companion object {
            /**
             * The type condition on the second entry makes readFragment return null unless the
             * object's __typename is Station.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(
                    ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false,
                    listOf(ResponseField.Condition.typeCondition(arrayOf("Station")))
                )
            )
        }
    }

    /**
     * slug is required, while references and each of its entries may be null.
     */
    data class AsStation(
        val typename: String,
        val slug: String,
        val references: List<Reference?>?
    ) {
        override fun toString(): String = "AsStation(__typename=$typename, slug=$slug, references=$references)"

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forList("references", "references", null, true, null)
            )
        }
    }

    /**
     * asExternalEmbed stays null for references whose type is not ExternalEmbed.
     */
    data class Reference(
        val typename: String,
        val asExternalEmbed: AsExternalEmbed?
    ) {
        override fun toString(): String = "Reference(__typename=$typename, asExternalEmbed=$asExternalEmbed)"

        companion object {
            /**
             * As with ShowParent, the fragment entry applies only when __typename is
             * ExternalEmbed.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(
                    ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false,
                    listOf(ResponseField.Condition.typeCondition(arrayOf("ExternalEmbed")))
                )
            )
        }
    }

    /**
     * All three strings are required once the ExternalEmbed fragment applies.
     */
    data class AsExternalEmbed(
        val typename: String,
        val embedId: String,
        val embedType: String
    ) {
        override fun toString(): String =
            "AsExternalEmbed(__typename=$typename, embedId=$embedId, embedType=$embedType)"

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("embedId", "embedId", null, false, null),
                ResponseField.forString("embedType", "embedType", null, false, null)
            )
        }
    }

    companion object {
        /**
         * Indexes 0 to 6 line up with the order Mapper reads in. showParent is the response key
         * for the schema field parent, so the value is looked up under showParent.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forString("slug", "slug", null, false, null),
            ResponseField.forString("type", "type", null, false, null),
            ResponseField.forObject("getShows", "getShows", null, true, null),
            ResponseField.forObject("showParent", "parent", null, true, null),
            ResponseField.forList("options", "options", null, true, null)
        )
    }

    object Mapper {
        /**
         * Reads the typename and then the shows list, passing each element to a new ModelFReader.
         */
        val getShowsReader: (ResponseReader) -> GetShows =
            object: (ResponseReader) -> GetShows {
                override fun invoke(reader: ResponseReader): GetShows {
                    val fields = GetShows.FIELDS
                    return GetShows(
                        typename = reader.readString(fields[0])!!,
                        shows = reader.readList(fields[1], ModelFReader())
                    )
                }
            }

        /**
         * Yields a ShowParent whose asStation is null when the Station condition fails.
         */
        val showParentReader: (ResponseReader) -> ShowParent =
            object: (ResponseReader) -> ShowParent {
                override fun invoke(reader: ResponseReader): ShowParent {
                    val fields = ShowParent.FIELDS
                    return ShowParent(
                        typename = reader.readString(fields[0])!!,
                        asStation = reader.readFragment(fields[1], ListFragmentMapper)
                    )
                }
            }

        // Reads each entry of the options list as a plain string.
        val referenceItemReader: (ResponseReader.ListItemReader) -> String =
            object: (ResponseReader.ListItemReader) -> String {
                override fun invoke(reader: ResponseReader.ListItemReader): String {
                    return reader.readString()
                }
            }

        /**
         * Any of the first four strings that is missing throws at its !!. Missing getShows,
         * showParent or options become null instead.
         */
        operator fun invoke(reader: ResponseReader): NestedFragments {
            val fields = FIELDS
            return NestedFragments(
                typename = reader.readString(fields[0])!!,
                title = reader.readString(fields[1])!!,
                slug = reader.readString(fields[2])!!,
                type = reader.readString(fields[3])!!,
                getShows = reader.readObject(fields[4], getShowsReader),
                showParent = reader.readObject(fields[5], showParentReader),
                options = reader.readList(fields[6], referenceItemReader)
            )
        }
    }
}
