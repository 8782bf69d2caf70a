/*
 * Holds one playout collection decoded from a GraphQL response: typename, slug, type and title, a
 * GetPlayouts wrapper around a nullable list of Playout entries, a PlayoutParent with an optional
 * AsStation view, and optional option strings. Each class's companion FIELDS array lists its
 * response fields in a fixed order, and reader lambdas read them by index, so array order and
 * constructor order must agree. Equality, hashing and printing are hand-written and recurse into
 * the nested classes' own overrides.
 */
package fragment

import com.apollographql.apollo.api.ResponseField

class PlayoutCollectionModel2(
    val typeName: String,
    val slug: String,
    val type: String,
    val title: String,
    val getPlayouts: GetPlayouts,
    val playoutParent: PlayoutParent,
    val options: List<String?>?
) {
    companion object {
        /**
         * Indexes 0 to 6 follow the constructor order and are read by position in
         * PlayoutCollectionReader. Each entry gives response name, schema field name, arguments,
         * optional flag and conditions. Only options is optional, and the schema field parent
         * arrives under the response key playoutParent.
         */
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("slug", "slug", null, false, null),
            ResponseField.forString("type", "type", null, false, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forObject("getPlayouts", "getPlayouts", null, false, null),
            ResponseField.forObject("playoutParent", "parent", null, false, null),
            ResponseField.forList("options", "options", null, true, null)
        )
    }

    /**
     * Equal only when all seven properties are equal; nested values compare through their own
     * equals, and options compares as a list, so two null lists match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayoutCollectionModel2) return false
        if (typeName != other.typeName) return false
        if (slug != other.slug) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (getPlayouts != other.getPlayouts) return false
        if (playoutParent != other.playoutParent) return false
        if (options != other.options) return false
        return true
    }

    /**
     * Folds each property in equals order into a running value multiplied by 31, with Int overflow
     * wrapping. A null options gives 0 through Kotlin's nullable hashCode() extension, so the
     * result stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = typeName.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + getPlayouts.hashCode()
        result = 31 * result + playoutParent.hashCode()
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayoutCollectionModelV2(" +
                "__typename=" + typeName + ", " +
                "slug=" + slug + ", " +
                "type=" + type + ", " +
                "title=" + title + ", " +
                "getPlayouts=" + getPlayouts + ", " +
                "playoutParent=" + playoutParent + ", " +
                "options=" + options +
        ")"

    }

    class PlayoutParent(
        val typeName: String,
        val asStation: AsStation?
    ) {
        companion object {
            /**
             * The second entry is a fragment with a type condition on Station, so it matches only
             * parents whose __typename is Station, in line with asStation being nullable.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("Station"))))
            )
        }

        /**
         * Equal when typename and asStation match; two null asStation values count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayoutParent) return false
            if (typeName != other.typeName) return false
            if (asStation != other.asStation) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typeName.hashCode()
            // A null asStation contributes 0 here.
            result = 31 * result + asStation.hashCode()
            return result
        }

        override fun toString(): String {
            return "PlayoutParent(" +
                    "__typename=" + typeName + ", " +
                    "asStation=" + asStation +
            ")"
        }
    }

    /**
     * Station view of the parent, holding only its typename and slug, both required in FIELDS.
     */
    class AsStation(
        val typeName: String,
        val slug: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsStation) return false
            if (typeName != other.typeName) return false
            if (slug != other.slug) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typeName.hashCode()
            result = 31 * result + slug.hashCode()
            return result
        }

        override fun toString(): String {
            return "AsStation(" +
                    "__typename=" + typeName + ", " +
                    "slug=" + slug +
                    ")"

        }
    }

    /**
     * Holds the getPlayouts object: a required typename and a playouts list that FIELDS marks
     * optional, so the list may be null or hold null entries.
     */
    class GetPlayouts(
        val typeName: String,
        val playouts: List<Playout?>?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("playouts", "playouts", null, true, null)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetPlayouts) return false
            if (typeName != other.typeName) return false
            if (playouts != other.playouts) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typeName.hashCode()
            // A null playouts contributes 0; otherwise the list hash depends on element order, as
            // list equality does.
            result = 31 * result + playouts.hashCode()
            return result
        }

        override fun toString(): String {
            return "GetPlayouts(" +
                    "__typename=" + typeName + ", " +
                    "playouts=" + playouts +
                    ")"
        }
    }

    /**
     * One playout entry: its typename plus a Fragments holder for the PlayoutModelV2 data.
     */
    class Playout(
        val typeName: String,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Playout) return false
            if (typeName != other.typeName) return false
            if (fragments != other.fragments) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typeName.hashCode()
            // Hashes the inner PlayoutModelV2 directly. Fragments.hashCode returns that same value
            // and Fragments.equals compares only it, so this stays consistent with equals
            // comparing fragments.
            result = 31 * result + fragments.playoutModelV2.hashCode()
            return result
        }

        override fun toString(): String {
            return "Playout(" +
                    "__typename=" + typeName + ", " +
                    "fragments=" + fragments +
                    ")"
        }

        /**
         * Holds the single PlayoutModelV2 fragment of a playout; equality and hash depend on it
         * alone.
         */
        class Fragments(
            val playoutModelV2: PlayoutModelV2
        ) {
            companion object {
                val FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (playoutModelV2 != other.playoutModelV2) return false
                return true
            }

            override fun hashCode(): Int {
                var result = playoutModelV2.hashCode()
                return result
            }

            override fun toString(): String {
                return "Fragments(" +
                        "playoutModelV2=" + playoutModelV2 +
                        ")"
            }
        }
    }
}
