/*
 * Describes the TabNavigation GraphQL query for one slug and maps its response into nested
 * immutable classes. The query supplies the minified document, the operation name, a fixed
 * operation id and a variables object whose value map and marshaller both carry the slug. Requests
 * are composed and responses parsed through Apollo's static helpers, with DEFAULT scalar adapters
 * when none are given. Parsing starts at CollectionDataMapper, which reads the root collection
 * field described by Data.FIELDS. Each response class pairs its properties with a companion array
 * of ResponseField entries mirroring the selections in QUERY_DOCUMENT, and bases equals and
 * hashCode on every property.
 */
package unnamed

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ResponseField
import fragment.ResponseField
import java.io.IOException

/**
 * slug is the only constructor input; it reaches the request through both variables.valueMap() and
 * SlugVariablesWriter, and equals, hashCode and toString depend on it alone.
 */
class TabNavigationQuery(val slug: String) :
    com.apollographql.apollo.api.Query<TabNavigationQuery.Data, TabNavigationQuery.Data, com.apollographql.apollo.api.Operation.Variables> {

    /**
     * Writing can throw IOException.
     */
    @Throws(IOException::class)
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Every other parse overload ends here, handing Apollo's parser this query and the scalar
   * adapters.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio.Buffer so the BufferedSource overload can read them.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Supplies DEFAULT scalar adapters when the caller gives none.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> =
      parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Goes to the ByteString overload with DEFAULT adapters, which wraps the bytes in a Buffer and
   * reaches the source parser, so all four overloads share one parsing path.
   */
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> =
      parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true; the no-argument
   * composeRequestBody below reaches this with DEFAULT adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * A constant id string returned as is; it is not computed from QUERY_DOCUMENT here, so editing
     * the document leaves it unchanged.
     */
    override fun operationId(): String = "6dd0d5c4568af4c04ff771a51cf586c86962e37fa7c160e1fd8bd0f5c4f9c4b6"

    override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

    /**
     * Returns a new CollectionDataMapper on each call; the mapper has no fields, so instances are
     * interchangeable.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = CollectionDataMapper()

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    val variables: com.apollographql.apollo.api.Operation.Variables = object : com.apollographql.apollo.api.Operation.Variables() {
        // Each call builds a new writer bound to the enclosing query.
        override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller = SlugVariablesWriter(this@TabNavigationQuery)

        // Builds a fresh one-entry map per call; for slug "home" it gives {slug=home}.
        override fun valueMap(): Map<String, Any?> {
            val result = LinkedHashMap<String, Any?>()
            result["slug"] = slug
            return result
        }
    }

    override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables

    /**
     * Data is both the parsed and the wrapped type; null passes through.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun toString(): String = "TabNavigationQuery(slug=${slug})"

    /**
     * Checks identity first, then type, then slug; the variables object is left out because it is
     * derived from slug.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabNavigationQuery) return false

        if (slug != other.slug) return false
        return true
    }

    /**
     * Matches equals: equal slugs give equal hash codes.
     */
    override fun hashCode(): Int = slug.hashCode()

    class SlugVariablesWriter(val query: TabNavigationQuery) : com.apollographql.apollo.api.internal.InputFieldMarshaller {
        // The name written here must stay "slug", the same as the variable in QUERY_DOCUMENT and
        // in the map returned by valueMap().
        @Throws(IOException::class)
        override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) { writer.writeString("slug", query.slug) }
    }

    /**
     * collection may be null, because Data.FIELDS marks the field optional and the mapper casts to
     * CollectionRef?.
     */
    class Data(val collection: CollectionRef?) : com.apollographql.apollo.api.Operation.Data {

    /**
     * Writes the root field back with its __typename; the fragments are read-only here.
     */
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(FIELDS[0], collection?.let { value ->
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { it.writeString(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), value.typename) }
          })
        }


        override fun toString(): String = "Data(collection=$collection)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (collection != other.collection) return false
            return true
        }

        /**
         * A null collection hashes to 0, so two Data objects without a collection are equal and
         * share a hash code.
         */
        override fun hashCode(): Int = collection?.hashCode() ?: 0

        companion object {
            /**
             * The only entry is the nullable collection field; its slug argument is a Variable
             * reference naming slug, the same key that valueMap() writes. CollectionDataMapper
             * reads it as FIELDS[0].
             */
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.OBJECT, "collection", "collection",
                    mapOf("slug" to mapOf("kind" to "Variable", "variableName" to "slug")), true, emptyList())
            )
        }
    }

    /**
     * Holds the concrete __typename and, in asNavigationCollection, the fields selected by the
     * NavigationCollection fragment; that part is nullable.
     */
    class CollectionRef(val typename: String, val asNavigationCollection: AsNavigationCollection?) {

        override fun toString(): String = "Collection(__typename=$typename, asNavigationCollection=$asNavigationCollection)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CollectionRef) return false

            if (typename != other.typename) return false
            if (asNavigationCollection != other.asNavigationCollection) return false
            return true
        }

        /**
         * Uses a 31-based combination with null counted as 0: a typename hash of 10 and a null
         * asNavigationCollection give 31 * 10 + 0 = 310.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (asNavigationCollection?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * Entry 0 is the required __typename; entry 1 is a fragment field conditioned on the
             * NavigationCollection type, matching the ... on NavigationCollection selection in
             * QUERY_DOCUMENT.
             */
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forFragment("__typename", "__typename",
                    listOf(ResponseField.Condition.typeCondition(arrayOf("NavigationCollection")))
                )
            )
        }
    }

    /**
     * Fields of the NavigationCollection fragment: typename, slug and title are non-null, while
     * navigations may be null.
     */
    class AsNavigationCollection(
        val typename: String,
        val slug: String,
        val title: String,
        val navigations: GetNavigations?
    ) {
        override fun toString(): String = "AsNavigationCollection(__typename=$typename, slug=$slug, title=$title, getNavigations=$navigations)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsNavigationCollection) return false

            if (typename != other.typename) return false
            if (slug != other.slug) return false
            if (title != other.title) return false
            if (navigations != other.navigations) return false
            return true
        }

        /**
         * Multiplying by 31 before each addition equals ((t*31 + s)*31 + title)*31 + navigations;
         * hash codes 1, 2 and 3 with null navigations give ((31 + 2)*31 + 3)*31 = 31806, and
         * larger values wrap around Int.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode() * 31
            result = (slug.hashCode() + result) * 31
            result = (title.hashCode() + result) * 31
            result += navigations?.hashCode() ?: 0
            return result
        }

        companion object {
            /**
             * This companion array is named FIELDS2. Its getNavigations entry is optional and
             * carries a limit argument of 5, mirroring getNavigations(limit: 5) in QUERY_DOCUMENT.
             */
            @JvmField
            val FIELDS2: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forObject("getNavigations", "getNavigations", mapOf("limit" to "5"), true, null)
            )
        }
    }

    /**
     * Wraps the navigations list; a null list and an empty list are both possible and compare
     * unequal.
     */
    class GetNavigations(val typename: String, val navigations: List<Navigation>?) {

        override fun toString(): String = "GetNavigations(__typename=$typename, navigations=$navigations)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetNavigations) return false

            if (typename != other.typename) return false
            if (navigations != other.navigations) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (navigations?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * NavigationReaderMapper reads by these indexes, FIELDS[0] as the required typename
             * and FIELDS[1] as the nullable navigations list, so reordering this array changes
             * what it reads.
             */
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField(ResponseField.Type.LIST, "navigations", "navigations", emptyMap(), true, emptyList())
            )
        }
    }

    /**
     * One navigation entry: title is required, while images, slugAliases, options and reference
     * may each be null.
     */
    class Navigation(
        val typename: String,
        val title: String,
        val images: List<Image>?,
        val slugAliases: List<String>?,
        val options: List<String>?,
        val reference: Reference?
    ) {
        override fun toString(): String = "Navigation(__typename=$typename, title=$title, images=$images, slugAliases=$slugAliases, options=$options, reference=$reference)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Navigation) return false

            if (typename != other.typename) return false
            if (title != other.title) return false
            if (images != other.images) return false
            if (slugAliases != other.slugAliases) return false
            if (options != other.options) return false
            if (reference != other.reference) return false
            return true
        }

        /**
         * Applies the same 31-based scheme as the other classes over six properties in declaration
         * order, with null counted as 0; Int overflow wraps silently.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode() * 31
            result = (title.hashCode() + result) * 31
            result += images?.hashCode() ?: 0
            result *= 31
            result += slugAliases?.hashCode() ?: 0
            result *= 31
            result += options?.hashCode() ?: 0
            result *= 31
            result += reference?.hashCode() ?: 0
            return result
        }

        companion object {
            /**
             * Order follows the navigations selection in QUERY_DOCUMENT (__typename, title,
             * images, slugAliases, options, reference), and only the first two are required.
             */
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forList("images", "images", null, true, null),
                ResponseField.forList("slugAliases", "slugAliases", null, true, null),
                ResponseField.forList("options", "options", null, true, null),
                ResponseField.forObject("reference", "reference", null, true, null)
            )
        }
    }

    /**
     * All three strings are required, as Image.FIELDS marks them non-nullable.
     */
    class Image(val typename: String, val imageType: String, val uri: String) {
        override fun toString(): String = "Image(__typename=$typename, imageType=$imageType, uri=$uri)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image) return false

            if (typename != other.typename) return false
            if (imageType != other.imageType) return false
            if (uri != other.uri) return false
            return true
        }

        /**
         * Hash codes 1, 2 and 3 for typename, imageType and uri give (1*31 + 2)*31 + 3 = 1026.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode() * 31
            result = (imageType.hashCode() + result) * 31
            result += uri.hashCode()
            return result
        }

        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("imageType", "imageType", null, false, null),
                ResponseField.forString("uri", "uri", null, false, null)
            )
        }
    }

    /**
     * A reference may match the OverviewCollection fragment, the Page fragment or neither, so both
     * views are nullable.
     */
    class Reference(
        val typename: String,
        val asOverviewCollection: AsOverviewCollection?,
        val asPage: AsPage?
    ) {
        override fun toString(): String = "Reference(__typename=$typename, asOverviewCollection=$asOverviewCollection, asPage=$asPage)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Reference) return false

            if (typename != other.typename) return false
            if (asOverviewCollection != other.asOverviewCollection) return false
            if (asPage != other.asPage) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (asOverviewCollection?.hashCode() ?: 0)
            result = 31 * result + (asPage?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * Entries 1 and 2 are fragment fields conditioned on OverviewCollection and Page, the
             * two inline fragments under reference in QUERY_DOCUMENT.
             */
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("OverviewCollection")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Page"))))
            )
        }
    }

    /**
     * Has the same shape as AsPage, but objects of the two classes never compare equal, because
     * each equals checks its own type.
     */
    class AsOverviewCollection(
        val typename: String,
        val slug: String,
        val title: String
    ) {
        override fun toString(): String = "AsOverviewCollection(__typename=$typename, slug=$slug, title=$title)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsOverviewCollection) return false

            if (typename != other.typename) return false
            if (slug != other.slug) return false
            if (title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode() * 31
            result = (slug.hashCode() + result) * 31
            result += title.hashCode()
            return result
        }

        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forString("title", "title", null, false, null)
            )
        }
    }

    class AsPage(
        val typename: String,
        val slug: String,
        val title: String
    ) {
        override fun toString(): String = "AsPage(__typename=$typename, slug=$slug, title=$title)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AsPage) return false

            if (typename != other.typename) return false
            if (slug != other.slug) return false
            if (title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode() * 31
            result = (slug.hashCode() + result) * 31
            result += title.hashCode()
            return result
        }

        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("slug", "slug", null, false, null),
                ResponseField.forString("title", "title", null, false, null)
            )
        }
    }

    // MAPPERS

    class CollectionDataMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        /**
         * Reads Data.FIELDS[0] through ItemDataParser and casts the result to CollectionRef?. A
         * null result gives a Data with a null collection, and a result of any other type throws
         * ClassCastException.
         */
        override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Data =
            Data(
                collection = reader.readObject(Data.FIELDS[0], ItemDataParser) as CollectionRef?
            )
    }


    companion object {
        /**
         * Minified once when the companion is initialised; the \$ escapes keep $slug literal in
         * the Kotlin string. Its selection tree must stay in step with every FIELDS array and with
         * the slug variable written by SlugVariablesWriter.
         */
        @JvmField
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query TabNavigation(\$slug:String!) {\n  collection(slug:\$slug) {\n    __typename\n    ... on NavigationCollection {\n      slug\n      title\n      getNavigations(limit: 5) {\n        __typename\n        navigations {\n          __typename\n          title\n          images {\n            __typename\n            imageType\n            uri\n          }\n          slugAliases\n          options\n          reference {\n            __typename\n            ... on OverviewCollection {\n              slug\n              title\n            }\n            ... on Page {\n              slug\n              title\n            }\n          }\n        }\n      }\n    }\n  }\n}"
        )

        /**
         * Returns TabNavigation, the same name declared after the query keyword in QUERY_DOCUMENT.
         */
        @JvmField
        val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object : com.apollographql.apollo.api.OperationName {
            override fun name(): String = "TabNavigation"
        }
    }

}
