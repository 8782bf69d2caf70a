/*
 * Defines the GraphQL operation that fetches a page by its slug and turns the response into a tree
 * of value objects. The slug is the only variable, and it leaves the query through two paths:
 * `valueMap` for map-based consumers and `VariablesMarshaller` for the request writer.
 * `DataMapper` reads the root "page" field, while every `parse` overload funnels into
 * `SimpleOperationResponseParser` and every `composeRequestBody` overload into
 * `OperationRequestBodyComposer`, filling in default scalar adapters when none are given. `Data`,
 * `Page`, `Section` and `Fragments` hold the result and compare by value, and each one's companion
 * `fields` array describes the response fields in the order they are read.
 */
package unnamed

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ResponseField
import fragment.ResponseField
import fragment.Content

/**
 * Only the slug is held, so queries built from the same slug are interchangeable for `equals`,
 * `hashCode` and `toString`.
 */
class RootScreenPageDataQuery(@JvmField val slug: String) :
    com.apollographql.apollo.api.Query<RootScreenPageDataQuery.Data, RootScreenPageDataQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
    @Transient
    @JvmField
    val variables: com.apollographql.apollo.api.Operation.Variables =
        object : com.apollographql.apollo.api.Operation.Variables() {
            // Each call builds a new marshaller around the enclosing query, so it always writes
            // the current `slug`.
            override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller =
                VariablesMarshaller(
                    this@RootScreenPageDataQuery,
                )

            override fun valueMap(): Map<String, Any> {
                // The map holds exactly one entry, keyed "slug" to match `$slug` in
                // `OPERATION_DEFINITION`, and LinkedHashMap keeps insertion order.
                var variableContainer: MutableMap<String, Any> = LinkedHashMap()
                variableContainer["slug"] = this@RootScreenPageDataQuery.slug
                return variableContainer
            }
        }

    /**
     * Stateless, so `responseFieldMapper` can hand out a fresh instance on every call.
     */
    class DataMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
            // `Data.fields[0]` is the optional "page" field, so `page` is null when the response
            // carries no page; `StationsCollectionReader` builds the object when one is present.
            val page = reader.readObject(Data.fields[0], StationsCollectionReader)
            return Data(page = page)
        }
    }

    /**
     * Returns the minified text rather than `OPERATION_DEFINITION`, so the document sent to the
     * server has its whitespace collapsed.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables

    override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

    /**
     * Data is both the parsed and the wrapped type; null passes through.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * A new mapper per call; nothing is shared between parses.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = DataMapper()

    /**
     * A fixed constant that does not depend on `slug`, so every instance reports the same id.
     */
    override fun operationId(): String = "807774638593722dd7481e1bec62cda709cc6ab3ee6f76ac3c5a2d70bdf4116f"

    /**
     * Equality rests on `slug` alone, matching `hashCode` and the single variable in `valueMap`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RootScreenPageDataQuery) return false
        if (slug != other.slug) return false
        return true
    }

    override fun hashCode(): Int = slug.hashCode()

    override fun toString(): String = "RootScreenPageDataQuery(slug=$slug)"

    /**
     * Both flags are passed through unchanged, so the caller chooses whether persisted-query data
     * and the document text go into the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters,
    ): okio.ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Every other `parse` overload ends here, and the parser reads the response through
   * `responseFieldMapper`.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh okio Buffer, which serves as the BufferedSource the main
   * overload expects.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to `ScalarTypeAdapters.DEFAULT` when the caller supplies no adapters.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> =
      parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> =
      parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for persisted queries and true for the document, so this body always carries the
   * full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * `page` is nullable because its field is declared optional in `fields`.
     */
    data class Data(@JvmField val page: Page?) : com.apollographql.apollo.api.Operation.Data {

    /**
     * Writes the root field back with its __typename; the fragments are read-only here.
     */
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(fields[0], page?.let { value ->
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { it.writeString(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), value.__typename) }
          })
        }

        // Two results are equal exactly when their pages are equal, with two null pages counting
        // as equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (page != other.page) return false
            return true
        }

        // A null page hashes to 0, in line with `equals` treating two null pages as equal.
        override fun hashCode(): Int = page?.hashCode() ?: 0

        companion object {
            /**
             * Readers and writers index this array by position, so `fields[0]` must stay the
             * "page" field; its slug argument refers to the operation variable named "slug" and is
             * not a literal value.
             */
            @JvmField
            val fields: Array<ResponseField> =
                arrayOf(
                    ResponseField(
                        type = ResponseField.Type.OBJECT,
                        responseName = "page",
                        fieldName = "page",
                        arguments = mapOf("slug" to mapOf("kind" to "Variable", "variableName" to "slug")),
                        optional = true,
                        conditions = listOf(),
                    ),
                )
        }
    }

    /**
     * The constructor order matches `Page.fields`: four required strings followed by the optional
     * list of sections.
     */
    data class Page(
        @JvmField val __typename: String,
        @JvmField val title: String,
        @JvmField val type: String,
        @JvmField val slug: String,
        @JvmField val sections: List<Section>?,
    ) {
        /**
         * Every constructor property takes part, so a change in any one of them makes two pages
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Page) return false
            if (__typename != other.__typename) return false
            if (title != other.title) return false
            if (type != other.type) return false
            if (slug != other.slug) return false
            if (sections != other.sections) return false
            return true
        }

        /**
         * Folds the five properties with a factor of 31, and a null `sections` adds 0; for
         * example, with all hashes zero except `title` at 1, the result is 1·31³ = 29791.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + slug.hashCode()
            result = 31 * result + (sections?.hashCode() ?: 0)
            return result
        }

        companion object {
            /**
             * The last entry has response name "sections" and field name "items", matching the
             * `sections:items` alias in the query; it is the only optional entry here.
             */
            @JvmField
            val fields: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("title", "title", null, false, null),
                    ResponseField.forString("type", "type", null, false, null),
                    ResponseField.forString("slug", "slug", null, false, null),
                    ResponseField.forList("sections", "items", null, true, null),
                )
        }
    }

    /**
     * `fragments` carries the section's content, which is read through the SectionModelV2 spread.
     */
    data class Section(@JvmField val __typename: String, @JvmField val fragments: Fragments) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Section) return false
            if (__typename != other.__typename) return false
            if (fragments != other.fragments) return false
            return true
        }

        /**
         * Both properties that `equals` compares feed the hash, so equal sections hash alike; with
         * a `__typename` hash of 2 and a content hash of 5, the result is 5 + 2·31 = 67.
         */
        override fun hashCode(): Int = fragments.sectionModelV2.hashCode() + __typename.hashCode() * 31

        companion object {
            /**
             * Looked up by position, so the order of the entries must match what the section
             * reader expects.
             */
            @JvmField
            val fields: Array<ResponseField> =
                arrayOf(
                    ResponseField(
                        type = ResponseField.Type.STRING,
                        responseName = "__typename",
                        fieldName = "__typename",
                        arguments = emptyMap(),
                        optional = false,
                        conditions = emptyList(),
                    ),
                    ResponseField(
                        type = ResponseField.Type.STRING,
                        responseName = "__typename",
                        fieldName = "__typename",
                        arguments = emptyMap(),
                        optional = false,
                        conditions = emptyList(),
                    ),
                )
        }

        /**
         * Wraps the `Content` value; equality and hash come from that value alone.
         */
        data class Fragments(@JvmField val sectionModelV2: Content) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Fragments) return false
                if (sectionModelV2 != other.sectionModelV2) return false
                return true
            }

            override fun hashCode(): Int = sectionModelV2.hashCode()

            companion object {
                // One non-optional entry of type FRAGMENT, keyed on `__typename`.
                @JvmField
                val fields: Array<ResponseField> =
                    arrayOf(
                        ResponseField(
                            type = ResponseField.Type.FRAGMENT,
                            responseName = "__typename",
                            fieldName = "__typename",
                            arguments = emptyMap(),
                            optional = false,
                            conditions = emptyList(),
                        ),
                    )
            }
        }
    }

    /**
     * Writes the same "slug" key that `valueMap` produces, so both views of the variables agree.
     */
    private class VariablesMarshaller(private val query: RootScreenPageDataQuery) : com.apollographql.apollo.api.internal.InputFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
            writer.writeString("slug", query.slug)
        }
    }

    /**
     * Shared by every instance, since the query text and the name do not depend on the slug.
     */
    companion object {
        /**
         * Declares `$slug` as a non-null String and, on a Page result, selects title, type, slug
         * and items under the alias "sections", each item spreading SectionModelV2. Every fragment
         * that a spread reaches, directly or through other fragments, is defined after the
         * operation, because GraphQL requires each spread used in a document to be defined in that
         * same document.
         */
        internal const val OPERATION_DEFINITION: String = "query RootScreenPageData(\$slug: String!) {\n  page(slug: \$slug) {\n    __typename\n    ... on Page {\n      title\n      type\n      slug\n      sections:items {\n        __typename\n        ...SectionModelV2\n      }\n    }\n  }\n}\nfragment SectionModelV2 on Section {\n  __typename\n  id\n  title\n  description\n  options\n  references {\n    __typename\n    ... on StationCollection {\n      ...StationCollectionModelV2\n    }\n    ... on ShowCollection {\n      ...ShowCollectionModelV2\n    }\n    ... on ClipCollection {\n      ...ClipCollectionModelV2\n    }\n    ... on PodcastCollection {\n      ...PodcastCollectionModelV2\n    }\n    ... on PromotionCollection {\n      ...PromotionCollectionModelV2\n    }\n    ... on PlayoutCollection {\n      ... PlayoutCollectionModelV2\n    }\n  }\n  config {\n    __typename\n    ...ConfigModelV2\n  }\n}\nfragment ConfigModelV2 on Config {\n  __typename\n  id\n  entries {\n    __typename\n    ...ConfigEntryModelV2\n  }\n}\nfragment ConfigEntryModelV2 on ConfigEntry {\n  __typename\n  id\n  key\n  value\n}\nfragment StationCollectionModelV2 on StationCollection {\n  __typename\n  title\n  slug\n  type\n  getStations {\n    __typename\n    stations {\n      __typename\n      ...StationModelV2\n    }\n  }\n  options\n}\nfragment StationModelV2 on Station {\n  __typename\n  id\n  type\n  title\n  shortTitle\n  slug\n  media {\n    __typename\n    ...MediaModelV2\n  }\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  config {\n    __typename\n    ...ConfigModelV2\n  }\n  userPreference {\n    __typename\n    ...UserPreferenceModelV2\n  }\n  getPlayouts(limit: 1) {\n    __typename\n    playouts {\n      __typename\n      ...PlayoutModelV2\n    }\n  }\n  schedules {\n    __typename\n    ...ScheduleModelV2\n  }\n  references {\n    __typename\n    ... on ExternalEmbed {\n      embedId\n      embedType\n    }\n  }\n}\nfragment MediaModelV2 on Media {\n  __typename\n  id\n  source\n  uri\n}\nfragment ImageModelV2 on Image {\n  __typename\n  id\n  imageType\n  uri\n}\nfragment UserPreferenceModelV2 on UserPreference {\n  __typename\n  id\n  contentType\n  favourite\n  notification\n}\nfragment ScheduleModelV2 on Schedule {\n  __typename\n  id\n  broadcastStartDate\n  broadcastEndDate\n  show {\n    __typename\n    ...ShowModelV2\n  }\n}\nfragment ShowModelV2 on Show {\n  __typename\n  id\n  type\n  title\n  slug\n  startTime\n  endTime\n  broadcastStartDate\n  broadcastEndDate\n  media {\n    __typename\n    ...MediaModelV2\n  }\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  config {\n    __typename\n    ...ConfigModelV2\n  }\n  references {\n    __typename\n    ... on Station {\n      slug\n      title\n    }\n  }\n}\nfragment PlayoutModelV2 on Playout {\n  __typename\n  id\n  track {\n    __typename\n    ...TrackModelV2\n  }\n  item {\n    __typename\n    id\n    type\n    title\n  }\n  durationMilliseconds\n  playoutType\n  currentlyPlaying\n  broadcastDate\n}\nfragment TrackModelV2 on Track {\n  __typename\n  id\n  artistName\n  title\n  images {\n    __typename\n    ...ImageModelV2\n  }\n}\nfragment ShowCollectionModelV2 on ShowCollection {\n  __typename\n  title\n  slug\n  type\n  getShows {\n    __typename\n    shows {\n      __typename\n      ...ShowModelV2\n    }\n  }\n  showParent: parent {\n    __typename\n    ... on Station {\n      slug\n      references {\n        __typename\n        ... on ExternalEmbed {\n          embedId\n          embedType\n        }\n      }\n    }\n  }\n  options\n}\nfragment ClipCollectionModelV2 on ClipCollection {\n  __typename\n  title\n  slug\n  type\n  getClips {\n    __typename\n    clips {\n      __typename\n      ...ClipModelOverviewV2\n    }\n  }\n}\nfragment ClipModelOverviewV2 on Clip {\n  __typename\n  id\n  type\n  title\n  slug\n  durationSeconds\n  publishDate\n  media {\n    __typename\n    ...MediaModelV2\n  }\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  progress {\n    __typename\n    ...ProgressModelV2\n  }\n  externalEmbeds {\n    __typename\n    ...ExternalEmbedModel\n  }\n  reference {\n    __typename\n    ... on Podcast {\n      slug\n    }\n  }\n}\nfragment ProgressModelV2 on Progress {\n  __typename\n  id\n  contentId\n  contentLength\n  durationLength\n  completed\n  updatedAt\n}\nfragment ExternalEmbedModel on ExternalEmbed {\n  __typename\n  embedId\n  embedType\n}\nfragment PodcastCollectionModelV2 on PodcastCollection {\n  __typename\n  title\n  description\n  slug\n  type\n  getPodcasts {\n    __typename\n    podcasts {\n      __typename\n      ...PodcastModelOverviewV2\n    }\n  }\n}\nfragment PodcastModelOverviewV2 on Podcast {\n  __typename\n  id\n  slug\n  title\n  author\n  userPreference {\n    __typename\n    ...UserPreferenceModelV2\n  }\n  images {\n    __typename\n    ...ImageModelV2\n  }\n}\nfragment PromotionCollectionModelV2 on PromotionCollection {\n  __typename\n  slug\n  type\n  getPromotions {\n    __typename\n    promotions {\n      __typename\n      ...PromotionModelOverviewV2\n    }\n  }\n}\nfragment PromotionModelOverviewV2 on Promotion {\n  __typename\n  id\n  uri\n  title\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  reference {\n    __typename\n    ... on Campaign {\n      ...CampaignModelV2\n    }\n    ... on Podcast {\n      ...PodcastModelV2\n    }\n    ... on Tag {\n      ...TagModelOverviewV2\n    }\n    ... on OverviewCollection {\n      ...OverviewCollectionModelV2\n    }\n  }\n  options\n}\nfragment CampaignModelV2 on Campaign {\n  __typename\n  id\n  title\n  uri\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  config {\n    __typename\n    ...ConfigModelV2\n  }\n  dynamicPopupJson\n  options\n}\nfragment PodcastModelV2 on Podcast {\n  __typename\n  id\n  type\n  title\n  author\n  description\n  slug\n  sortType\n  getClips(limit: 200) {\n    __typename\n    clips {\n      __typename\n      ...ClipModelV2\n    }\n  }\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  config {\n    __typename\n    ...ConfigModelV2\n  }\n  userPreference {\n    __typename\n    ...UserPreferenceModelV2\n  }\n  options\n}\nfragment ClipModelV2 on Clip {\n  __typename\n  id\n  type\n  title\n  slug\n  description\n  descriptionMarkdown\n  media {\n    __typename\n    ...MediaModelV2\n  }\n  durationSeconds\n  publishDate\n  progress {\n    __typename\n    ...ProgressModelV2\n  }\n  media {\n    __typename\n    ...MediaModelV2\n  }\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  externalEmbeds {\n    __typename\n    ...ExternalEmbedModel\n  }\n}\nfragment TagModelOverviewV2 on Tag {\n  __typename\n  id\n  type\n  title\n  slug\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  config {\n    __typename\n    ...ConfigModelV2\n  }\n}\nfragment OverviewCollectionModelV2 on OverviewCollection {\n  __typename\n  title\n  type\n  slug\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  config {\n    __typename\n    ...ConfigModelV2\n  }\n}\nfragment PlayoutCollectionModelV2 on PlayoutCollection {\n  __typename\n  slug\n  type\n  title\n  getPlayouts {\n    __typename\n    playouts {\n      __typename\n      ... PlayoutModelV2\n    }\n  }\n  playoutParent: parent {\n    __typename\n    ... on Station {\n      slug\n    }\n  }\n  options\n}"

        /**
         * Built once when the class loads; `queryDocument` returns this value, not the raw
         * definition.
         */
        @JvmField
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(OPERATION_DEFINITION)

        /**
         * A single shared object whose name matches the operation name in `OPERATION_DEFINITION`.
         */
        @JvmField
        val OPERATION_NAME: com.apollographql.apollo.api.OperationName =
            object : com.apollographql.apollo.api.OperationName {
                override fun name(): String = "RootScreenPageData"
            }
    }
}
