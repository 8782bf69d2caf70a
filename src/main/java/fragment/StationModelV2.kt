/*
 * Describes the shape of a station object in a GraphQL response. StationModelV2 holds the scalar
 * fields and nested lists, and each nested class pairs a __typename with either a Fragments holder
 * wrapping a reusable fragment model or, for Reference, a type-conditioned AsExternalEmbed. Every
 * class carries a FIELDS array of ResponseField descriptors. Readers in this package look
 * descriptors up by index, as ConfigModelV2ConfigReader does with FIELDS[0], so the order of
 * entries must match the order in which a reader reads them.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import type.CustomType

/**
 * Each property matches the FIELDS entry of the same name; here the optional flag of each
 * descriptor lines up with the Kotlin nullability, e.g. shortTitle is optional and String?, while
 * slug is required and String.
 */
data class StationModelV2(
    val __typename: String,
    val id: String,
    val type: String,
    val title: String,
    val shortTitle: String?,
    val slug: String,
    val media: List<Medium>?,
    val images: List<Image>?,
    val config: List<Config>?,
    val userPreference: UserPreference?,
    val getPlayouts: GetPlayouts,
    val schedules: List<Schedule>,
    val references: List<Reference>?
) {
    companion object {
        @JvmField
        val FIELDS: kotlin.Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("type", "type", null, false, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forString("shortTitle", "shortTitle", null, true, null),
            ResponseField.forString("slug", "slug", null, false, null),
            ResponseField.forList("media", "media", null, true, null),
            ResponseField.forList("images", "images", null, true, null),
            ResponseField.forList("config", "config", null, true, null),
            ResponseField.forObject("userPreference", "userPreference", null, true, null),
            ResponseField.forObject("getPlayouts", "getPlayouts", mapOf("limit" to "1"), false, null),
            ResponseField.forList("schedules", "schedules", null, false, null),
            ResponseField.forList("references", "references", null, true, null)
        )
    }

    /**
     * Wrapper for one media entry: its __typename plus the MediaModelV2 data held in Fragments.
     */
    data class Medium(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            @JvmField
            val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        /**
         * Holds the fragment data; its single FRAGMENT-typed descriptor is the kind a reader
         * passes to readFragment, as ConfigModelV2ConfigReader does with its own
         * Fragments.FIELDS[0].
         */
        data class Fragments(
            val mediaModelV2: MediaModelV2
        ) {
            companion object {
                @JvmField
                val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT, "__typename",
                        "__typename", emptyMap(), false, emptyList()
                    )
                )
            }
        }
    }

    /**
     * Same layout as Medium, wrapping an ImageModelV2 fragment instead.
     */
    data class Image(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            @JvmField
            val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(
            val imageModelV2: ImageModelV2
        ) {
            companion object {
                @JvmField
                val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT, "__typename",
                        "__typename", emptyMap(), false, emptyList()
                    )
                )
            }
        }
    }

    /**
     * Same layout, wrapping a ConfigModelV2; ConfigModelV2Reader is one shown way to produce that
     * type from a reader.
     */
    data class Config(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            @JvmField
            val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(
            val configModelV2: ConfigModelV2
        ) {
            companion object {
                @JvmField
                val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT, "__typename",
                        "__typename", emptyMap(), false, emptyList()
                    )
                )
            }
        }
    }

    /**
     * Result of the getPlayouts field, which the top-level FIELDS request with the argument limit
     * set to "1". GetPlayouts itself is required, but its playouts list is optional and nullable.
     */
    data class GetPlayouts(
        val __typename: String,
        val playouts: List<Playout>?
    ) {
        companion object {
            @JvmField
            val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.LIST, "playouts", "playouts", emptyMap(), true, emptyList())
            )
        }
    }

    /**
     * One playout entry, wrapping a PlayoutModelV2 fragment.
     */
    data class Playout(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            @JvmField
            val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(
            val playoutModelV2: PlayoutModelV2
        ) {
            companion object {
                @JvmField
                val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT, "__typename",
                        "__typename", emptyMap(), false, emptyList()
                    )
                )
            }
        }
    }

    /**
     * Schedules form a required, non-null list at the top level; each entry wraps a ScheduleModel,
     * stored under the property name scheduleModelV2.
     */
    data class Schedule(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            @JvmField
            val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(
            val scheduleModelV2: ScheduleModel
        ) {
            companion object {
                @JvmField
                val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT, "__typename",
                        "__typename", emptyMap(), false, emptyList()
                    )
                )
            }
        }
    }

    /**
     * A reference whose data beyond __typename is nullable. Its second descriptor carries a type
     * condition on ExternalEmbed, so only that concrete type supplies AsExternalEmbed fields.
     */
    data class Reference(
        val __typename: String,
        val asExternalEmbed: AsExternalEmbed?
    ) {
        companion object {
            @JvmField
            val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                // Fragment field that only applies when the reference is an ExternalEmbed
                ResponseField(
                    ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false,
                    listOf(ResponseField.Condition.typeCondition(arrayOf("ExternalEmbed")))
                )
            )
        }
    }

    /**
     * Fields of a reference whose concrete type is ExternalEmbed; all three are required strings,
     * declared with the forString factory rather than the raw ResponseField constructor used by
     * the sibling classes.
     */
    data class AsExternalEmbed(
        val __typename: String,
        val embedId: String,
        val embedType: String
    ) {
        companion object {
            @JvmField
            val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("embedId", "embedId", null, false, null),
                ResponseField.forString("embedType", "embedType", null, false, null)
            )
        }
    }

    /**
     * Optional at the top level; when present, it wraps a UserPreferenceModelV2 fragment.
     */
    data class UserPreference(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            @JvmField
            val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments(
            val userPreferenceModelV2: UserPreferenceModelV2
        ) {
            companion object {
                @JvmField
                val FIELDS: kotlin.Array<ResponseField> = arrayOf(
                    ResponseField(
                        ResponseField.Type.FRAGMENT, "__typename",
                        "__typename", emptyMap(), false, emptyList()
                    )
                )
            }
        }
    }
}
