/*
 * Describes a promotion collection as it comes back from GraphQL: a slug, a type and an optional
 * getPromotions object holding an optional list of Promotion entries. Each class pairs its
 * properties with a companion fields array of ResponseField descriptors that give each key's name,
 * type and whether it may be null. A Promotion holds no data of its own beyond its type name;
 * everything else comes through the PromotionModelOverviewV2 fragment kept in its Fragments.
 */
package fragment

import com.apollographql.apollo.api.ResponseField

/**
 * getPromotions is the only nullable property, matching the single optional entry in fields.
 */
data class PromotionCollectionModelV2(
    val __typename: String,
    val slug: String,
    val type: String,
    val getPromotions: GetPromotions?
) {
    companion object {
        val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("slug", "slug", null, false, null),
            ResponseField.forString("type", "type", null, false, null),
            ResponseField.forObject("getPromotions", "getPromotions", null, true, null)
        )
    }

    /**
     * Both the getPromotions wrapper and its promotions list may be null, so "no wrapper" and
     * "wrapper without a list" are separate cases.
     */
    data class GetPromotions(
        val __typename: String,
        val promotions: List<Promotion>?
    ) {
        companion object {
            /**
             * The LIST entry is marked optional to match the nullable promotions, while the
             * elements of that list are typed as non-null Promotion.
             */
            val fields = arrayOf(
                ResponseField(
                    type = ResponseField.Type.STRING,
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                ),
                ResponseField(
                    type = ResponseField.Type.LIST,
                    responseName = "promotions",
                    fieldName = "promotions",
                    arguments = emptyMap(),
                    optional = true,
                    conditions = emptyList()
                )
            )
        }
    }

    /**
     * Apart from __typename, all of a Promotion's content is reached through
     * fragments.promotionModelOverviewV2.
     */
    data class Promotion(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val fields = arrayOf(
                ResponseField(
                    type = ResponseField.Type.STRING,
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                ),
                ResponseField(
                    type = ResponseField.Type.STRING,
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = emptyMap(),
                    optional = false,
                    conditions = emptyList()
                )
            )
        }

        data class Fragments(
            val promotionModelOverviewV2: PromotionModelOverviewV2
        ) {
            companion object {
                /**
                 * The single FRAGMENT entry describes where the promotionModelOverviewV2 fragment
                 * is read from.
                 */
                val fields = arrayOf(
                    ResponseField(
                        type = ResponseField.Type.FRAGMENT,
                        responseName = "__typename",
                        fieldName = "__typename",
                        arguments = emptyMap(),
                        optional = false,
                        conditions = emptyList()
                    )
                )
            }
        }
    }
}
