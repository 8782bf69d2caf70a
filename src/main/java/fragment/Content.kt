/*
 * Models one section of a GraphQL response and reads it from an Apollo ResponseReader.
 * SectionModelV2Mapper.map reads the section's own fields by position from the companion fields
 * array. It hands each references item to ComponentModelMapper and each config item to
 * HeaderMapperM. ComponentModelMapper offers the same item reader to six type-conditioned inline
 * fragments and passes the matching one to that collection's mapper, while HeaderMapperM wraps a
 * required ConfigModelV2 fragment. Each nested class pairs its properties with a companion fields
 * array that its mapper indexes by number, so array order and read order must stay in step.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * Result of SectionModelV2Mapper.map. The mapper asserts __typename, id and title with !!, so they
 * are never null here. The other four properties are null when the response leaves them out or
 * sends null. Items inside options, references and config are typed nullable, so a list can hold
 * null entries.
 */
data class Content(
    val __typename: String,
    val id: String,
    val title: String,
    val description: String?,
    val options: List<String?>?,
    val references: List<Reference?>?,
    val config: List<Config?>?
) {
    /**
     * Builds the text by plain concatenation under the label SectionModelV2 rather than the class
     * name. Lists and nested data classes print through their own toString, and null properties
     * appear as the word null.
     */
    override fun toString(): String {
        return "SectionModelV2(__typename=" + __typename + ", id=" + id + ", title=" + title +
                ", description=" + description + ", options=" + options + ", references=" + references +
                ", config=" + config + ")"
    }

    /**
     * One config list entry: the entry's typename plus a wrapped ConfigModelV2. HeaderMapperM
     * asserts both with !!, so they are non-null once built.
     */
    data class Config(val __typename: String, val fragments: Fragments) {
        data class Fragments(val configModelV2: ConfigModelV2) {
            companion object {
                /**
                 * Single fragment descriptor with no type conditions, read by HeaderMapperM. Its
                 * result is asserted with !!, so a config entry that lacks this fragment ends in a
                 * NullPointerException.
                 */
                val fields = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }

        companion object {
            /**
             * HeaderMapperM reads index 0 as the entry's typename. The false argument marks it
             * non-nullable, which matches the !! on that read. The second descriptor has the same
             * names and flags.
             */
            val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * Variant set when a references item's typename is StationCollection. ComponentModelMapper
     * builds it from the fragment's reader, which supplies both the typename and the data for
     * StationCollectionModelV2Mapper.
     */
    data class AsStationCollection(val __typename: String, val fragments: Fragments) {
        data class Fragments(val stationCollectionModelV2: StationCollectionModelV2) {
            companion object {
                val fields = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }

        companion object {
            /**
             * Index 0 is the typename that ComponentModelMapper reads as a required string inside
             * the StationCollection fragment.
             */
            val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * Variant set for ShowCollection items. Its payload is a NestedFragments value that
     * NestedFragments.Mapper produces from the fragment's reader.
     */
    data class AsShowCollection(val __typename: String, val fragments: Fragments) {
        data class Fragments(val showCollectionModelV2: NestedFragments) {
            companion object {
                val fields = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }

        companion object {
            /**
             * Index 0 supplies the required typename read inside the ShowCollection fragment.
             */
            val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * Variant set for ClipCollection items. ClipCollectionModelV2.Mapper builds its payload from
     * the same fragment reader that supplied the typename.
     */
    data class AsClipCollection(val __typename: String, val fragments: Fragments) {
        data class Fragments(val clipCollectionModelV2: ClipCollectionModelV2) {
            companion object {
                val fields = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }

        companion object {
            val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * Variant set for PodcastCollection items. PodcastCollectionModelV2.Mapper builds its payload
     * from the fragment's reader.
     */
    data class AsPodcastCollection(val __typename: String, val fragments: Fragments) {
        data class Fragments(val podcastCollectionModelV2: PodcastCollectionModelV2) {
            companion object {
                val fields = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }

        companion object {
            val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * Variant set for PromotionCollection items. Its PromotionCollectionModelV2 payload comes from
     * EntryMapper, called on the fragment's reader.
     */
    data class AsPromotionCollection(val __typename: String, val fragments: Fragments) {
        data class Fragments(val promotionCollectionModelV2: PromotionCollectionModelV2) {
            companion object {
                val fields = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }

        companion object {
            val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * Variant set for PlayoutCollection items. Its payload is typed PlayoutCollectionModel2 and is
     * produced by PlayoutCollectionReader.
     */
    data class AsPlayoutCollection(val __typename: String, val fragments: Fragments) {
        data class Fragments(val playoutCollectionModelV2: PlayoutCollectionModel2) {
            companion object {
                val fields = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }

        companion object {
            val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }
    }

    /**
     * One references item with six optional typed views. Each view's fragment condition names a
     * different type, so an item matches at most one of them. For example, an item with __typename
     * ShowCollection gets asShowCollection set and the other five null. An item whose typename
     * matches none of the six keeps only __typename.
     */
    data class Reference(
        val __typename: String,
        val asStationCollection: AsStationCollection?,
        val asShowCollection: AsShowCollection?,
        val asClipCollection: AsClipCollection?,
        val asPodcastCollection: AsPodcastCollection?,
        val asPromotionCollection: AsPromotionCollection?,
        val asPlayoutCollection: AsPlayoutCollection?
    ) {
        companion object {
            /**
             * Index 0 is the required typename. Indices 1 to 6 are inline fragments whose
             * conditions follow, in order, the six constructor parameters after __typename.
             * ComponentModelMapper reads fields[1] through fields[6] by position, so reordering
             * this array would attach data to the wrong view.
             */
            val fields = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("StationCollection"))
                    )
                ),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("ShowCollection"))
                    )
                ),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("ClipCollection"))
                    )
                ),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("PodcastCollection"))
                    )
                ),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("PromotionCollection"))
                    )
                ),
                ResponseField.forFragment(
                    "__typename", "__typename", listOf(
                        ResponseField.Condition.typeCondition(arrayOf("PlayoutCollection"))
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Positional schema for SectionModelV2Mapper.map, where index i feeds constructor argument
         * i. The fourth argument of forString, forCustomType and forList is the nullable flag.
         * Indices 0 to 2 are therefore required and 3 to 6 optional, matching where the mapper
         * uses !!. Index 1 must stay a forCustomType entry because the mapper casts it to
         * CustomTypeField.
         */
        val fields = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forCustomType(
                "id",
                "id",
                null,
                false,
                CustomType.ID,
                null
            ),
            ResponseField.forString(
                "title",
                "title",
                null,
                false,
                null
            ),
            ResponseField.forString(
                "description",
                "description",
                null,
                true,
                null
            ),
            ResponseField.forList(
                "options",
                "options",
                null,
                true,
                null
            ),
            ResponseField.forList(
                "references",
                "references",
                null,
                true,
                null
            ),
            ResponseField.forList(
                "config",
                "config",
                null,
                true,
                null
            )
        )
    }

    /**
     * Entry point for reading a whole section from a reader positioned on it.
     */
    object SectionModelV2Mapper {
        /**
         * Reads the seven fields in constructor order. A missing or null __typename, id or title
         * throws NullPointerException from !!. Each list is read element by element: options as
         * plain strings, references through ComponentModelMapper and config through HeaderMapperM.
         * A list absent from the response yields a null property, not an empty list.
         */
        fun map(reader: ResponseReader): Content {
            return Content(
                reader.readString(fields[0])!!,
                reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                reader.readString(fields[2])!!,
                reader.readString(fields[3]),
                reader.readList(fields[4]) { reader -> reader.readString() },
                reader.readList(fields[5]) { reader -> reader.readObject<Reference> { reader -> ComponentModelMapper.map(reader) } },
                reader.readList(fields[6]) { reader -> reader.readObject<Config> { reader -> HeaderMapperM.map(reader) } }
            )
        }
    }

    // Reads a single config entry of the list
    object HeaderMapperM {
        /**
         * Reads the entry's typename first, then its ConfigModelV2 fragment through
         * ConfigModelV2.Mapper.read. Both reads are asserted non-null.
         */
        fun map(reader: ResponseReader): Config {
            return Config(
                reader.readString(Config.fields[0])!!,
                Config.Fragments(
                    reader.readFragment(Config.Fragments.fields[0]) { reader -> ConfigModelV2.Mapper.read(reader) }!!
                )
            )
        }
    }

    // Reads a single reference entry; each inline fragment is only present for its matching type
    object ComponentModelMapper {
        /**
         * Reads the required typename, then offers the same reader to all six type-conditioned
         * fragments in array order. Only the matching lambda runs. It reads __typename again from
         * the fragment's reader and passes that reader on to the collection's own mapper. For
         * example, __typename PlayoutCollection leaves the first five views null and builds
         * asPlayoutCollection through PlayoutCollectionReader.
         */
        fun map(reader: ResponseReader): Reference {
            return Reference(
                reader.readString(Reference.fields[0])!!,
                reader.readFragment(Reference.fields[1]) { reader ->
                    AsStationCollection(
                        reader.readString(AsStationCollection.fields[0])!!,
                        AsStationCollection.Fragments(StationCollectionModelV2.StationCollectionModelV2Mapper.map(reader))
                    )
                },
                reader.readFragment(Reference.fields[2]) { reader ->
                    AsShowCollection(
                        reader.readString(AsShowCollection.fields[0])!!,
                        AsShowCollection.Fragments(NestedFragments.Mapper(reader))
                    )
                },
                reader.readFragment(Reference.fields[3]) { reader ->
                    AsClipCollection(
                        reader.readString(AsClipCollection.fields[0])!!,
                        AsClipCollection.Fragments(ClipCollectionModelV2.Mapper(reader))
                    )
                },
                reader.readFragment(Reference.fields[4]) { reader ->
                    AsPodcastCollection(
                        reader.readString(AsPodcastCollection.fields[0])!!,
                        AsPodcastCollection.Fragments(PodcastCollectionModelV2.Mapper(reader))
                    )
                },
                reader.readFragment(Reference.fields[5]) { reader ->
                    AsPromotionCollection(
                        reader.readString(AsPromotionCollection.fields[0])!!,
                        AsPromotionCollection.Fragments(EntryMapper(reader))
                    )
                },
                reader.readFragment(Reference.fields[6]) { reader ->
                    AsPlayoutCollection(
                        reader.readString(AsPlayoutCollection.fields[0])!!,
                        AsPlayoutCollection.Fragments(PlayoutCollectionReader(reader))
                    )
                }
            )
        }
    }
}
