/*
 * Defines the RootScreenOverviewData GraphQL query, which takes one required slug variable and
 * fetches a collection, plus its title, type, slug and sections when that collection is an
 * OverviewCollection. The query object gives the Apollo runtime its text, a fixed operation id and
 * its variables; request bodies are composed by OperationRequestBodyComposer and responses are
 * parsed by SimpleOperationResponseParser. Parsing goes from DataMapper to CollectionReader to
 * OverviewCollectionReader, and each reads its fields by index from the matching companion FIELDS
 * array. Those arrays, the readers and QUERY_DOCUMENT must therefore keep the same order and
 * shape. Results come back as the nested data classes Data, Collection, AsOverviewCollection and
 * Section.
 */
package unnamed

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ResponseField
import fragment.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import fragment.Content

	/**
	 * Because slug is the only constructor property, two queries with the same slug are equal and
	 * share a hashCode; the variables field in the body plays no part in either.
	 */
	public data class RootScreenOverviewDataQuery(
	  public val slug: String
	) : Query<RootScreenOverviewDataQuery.Data, RootScreenOverviewDataQuery.Data, Operation.Variables> {
	  /**
	   * Returns a constant identifier rather than one derived from QUERY_DOCUMENT, so an edit to
	   * the document does not change the value returned here.
	   */
	  override fun operationId(): String =
	      "ac6ae9887b3ed656f080a71fe3b49762f73b12811b89429b47c4a91c5e085fe2"

	  /**
	   * Returns the document built once in the companion object, so every instance shares the same
	   * text whatever its slug; the slug travels separately through variables().
	   */
	  override fun queryDocument(): String = QUERY_DOCUMENT

	  override fun name(): OperationName = OPERATION_NAME

	  /**
	   * Data is both the parsed and the wrapped type; null passes through.
	   */
	  override fun wrapData(data: Data?): Data? = data

	  /**
	   * DataMapper has no fields, so creating a fresh one on each call behaves the same as sharing
	   * one instance.
	   */
	  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

	  /**
	   * Serializes this operation into a request body.
	   */
	  override fun composeRequestBody(
	    autoPersistQueries: Boolean,
	    withQueryDocument: Boolean,
	    scalarTypeAdapters: ScalarTypeAdapters
	  ): okio.ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * The other three parse overloads all end here; this one hands the source, this operation and
   * the adapters to SimpleOperationResponseParser.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into a new okio Buffer so the ByteString can be read as a BufferedSource by
   * the overload above, which keeps a single parsing path.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are supplied for this call.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> =
      parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Applies the same default adapters, then goes through the ByteString overload and from there to
   * the core parse.
   */
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> =
      parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries as false and withQueryDocument as true, so this variant asks the
   * composer for the full query text without automatic query persistence.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Shorthand for the variant above with ScalarTypeAdapters.DEFAULT; the only variable, slug, is
   * written with writeString, so no custom scalar adapter is involved.
   */
  override fun composeRequestBody(): okio.ByteString =
      composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

	  @Transient
	  private val variables: Operation.Variables = object : Operation.Variables() {
	    // Builds a new map on each call with the single key slug; for example,
	    // RootScreenOverviewDataQuery("news") yields {slug=news}.
	    override fun valueMap(): Map<String, Any?> = mutableMapOf(
	              "slug" to slug
	            )

	    // Returns a new SlugMarshaller bound to the enclosing query, so the written value always
	    // comes from that query's slug.
	    override fun marshaller() = SlugMarshaller(this@RootScreenOverviewDataQuery)
	  }

	  /**
	   * Returns the same Variables object on every call for a given query instance.
	   */
	  override fun variables(): Operation.Variables = variables

	  /**
	   * Parses Data according to the structure defined by [Data.FIELDS]
	   */
	  public class DataMapper : ResponseFieldMapper<Data> {
	    /**
	     * Reads only the single root field described by Data.FIELDS[0] and leaves the nested
	     * structure to CollectionReader.
	     */
	    override fun map(reader: ResponseReader): Data {
	      // Data.FIELDS[0] is declared optional, which is why collection may be null and Data
	      // keeps it nullable.
	      val collection = reader.readObject<Collection>(Data.FIELDS[0],
	        CollectionReader)
	      return Data(
	        collection = collection
	      )
	    }
	  }

	  /**
	   * Writes the query's slug variable to the given writer.
	   */
	  public class SlugMarshaller(
	    private val `$query`: RootScreenOverviewDataQuery
	  ) : InputFieldMarshaller {
	    /**
	     * The key "slug" must match both the $slug variable declared in QUERY_DOCUMENT and the
	     * variableName in Data.FIELDS for the value to bind to the collection argument.
	     */
	    override fun marshal(writer: InputFieldWriter) {
	      writer.writeString("slug", `$query`.slug)
	    }
	  }

	  /**
	   * Root of the response. It has exactly one field, matching the single root selection
	   * collection(slug: $slug) in QUERY_DOCUMENT.
	   */
	  public data class Data(
	    public val collection: Collection?
	  ) : Operation.Data {

    /**
     * Writes the root field back with its __typename; the fragments are read-only here.
     */
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(FIELDS[0], collection?.let { value ->
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { it.writeString(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), value.__typename) }
          })
        }

	    public companion object {
	      /**
	       * let only scopes the local argument map. The array holds one OBJECT entry for
	       * collection, marked optional (true) and with no conditions.
	       */
	      internal val FIELDS: Array<ResponseField> = let {
	        // Marks the argument as a variable reference whose value is taken from the slug entry
	        // of variables(); for example, a query built with slug "news" stands for
	        // collection(slug: "news").
	        val slug = mapOf("kind" to "Variable",
	            "variableName" to "slug")
	        arrayOf(
	        ResponseField(
	            ResponseField.Type.OBJECT, 
	            "collection", 
	            "collection", 
	            mapOf("slug" to slug), 
	            true, 
	            emptyList()))
	      }
	    }
	  }

	  /**
	   * __typename is a non-null String, while asOverviewCollection is nullable because it belongs
	   * to the OverviewCollection branch of the query and other concrete types do not match it.
	   */
	  public data class Collection(
	    public val __typename: String,
	    public val asOverviewCollection: AsOverviewCollection?
	  ) {
	    public companion object {
	      /**
	       * Index 0 is the required __typename string that CollectionReader reads first. Index 1
	       * is a FRAGMENT entry whose type condition names OverviewCollection, the same condition
	       * as the inline fragment in QUERY_DOCUMENT; CollectionReader passes it to readFragment
	       * together with OverviewCollectionReader.
	       */
	      internal val FIELDS: Array<ResponseField> = let {
	        arrayOf(
	        ResponseField(
	            ResponseField.Type.STRING, 
	            "__typename", 
	            "__typename", 
	            emptyMap(), 
	            false, 
	            emptyList()),
	        ResponseField(
	            ResponseField.Type.FRAGMENT , 
	            "__typename", 
	            "__typename", 
	            emptyMap(), 
	            false, 
	            listOf(ResponseField.Condition.typeCondition(arrayOf("OverviewCollection")))))
	      }
	    }
	  }

	  /**
	   * Holds the fields of the inline OverviewCollection fragment. title, type and slug are
	   * non-null, so OverviewCollectionReader throws NullPointerException if the reader returns
	   * null for any of them. Both the sections list and each of its items may be null.
	   */
	  public data class AsOverviewCollection(
	    public val __typename: String,
	    public val title: String,
	    public val type: String,
	    public val slug: String,
	    public val sections: List<Section?>?
	  ) {
	    public companion object {
	      /**
	       * The order must match OverviewCollectionReader's indexes 0 to 4. The list entry has
	       * response name sections and field name items, mirroring the alias sections:items in the
	       * query, and it is optional.
	       */
	      internal val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("title", "title", null, false, null), ResponseField.forString("type", "type", null, false, null), ResponseField.forString("slug", "slug", null, false, null), ResponseField.forList("sections", "items", null, true, null))
	    }
	  }

	  /**
	   * One element of sections, pairing its __typename with the SectionModelV2 fragment data held
	   * in fragments as a Content.
	   */
	  public data class Section(
	    public val __typename: String,
	    public val fragments: Fragments
	  ) {
	    public companion object {
	      internal val FIELDS: Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()), ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()))
	    }

	    /**
	     * sectionModelV2 is non-null, so a Fragments value, and with it a Section, cannot be built
	     * without that fragment's data.
	     */
	    public data class Fragments(
	      public val sectionModelV2: Content
	    ) {
	      public companion object {
	        /**
	         * Holds a single FRAGMENT entry with an empty condition list, unlike
	         * Collection.FIELDS[1], which carries a type condition.
	         */
	        internal val FIELDS: Array<ResponseField> = arrayOf(ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList()))
	      }
	    }
	  }

	  public companion object {
	    /**
	     * Shared by every instance through name(); the string equals the operation name declared
	     * at the top of QUERY_DOCUMENT.
	     */
	    public val OPERATION_NAME: OperationName = object : OperationName {
	      override fun name(): String = "RootScreenOverviewData"
	    }

	    /**
	     * The ${'$'} escapes emit a literal dollar sign, because a bare $slug inside a Kotlin raw
	     * string would be read as a template. trimMargin removes everything up to and including
	     * each leading |, and the text is minified once when the companion is initialised. Below
	     * the root selection, everything from SectionModelV2 down comes through named fragments,
	     * for example getPlayouts(limit: 1) on Station and getClips(limit: 200) on Podcast, and
	     * none of that data is described by the FIELDS arrays in this class.
	     */
	    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
	        |query RootScreenOverviewData(${'$'}slug: String!) {
	        |  collection(slug: ${'$'}slug) {
	        |    __typename
	        |    ... on OverviewCollection {
	        |      title
	        |      type
	        |      slug
	        |      sections:items {
	        |        __typename
	        |        ...SectionModelV2
	        |      }
	        |    }
	        |  }
	        |}
	        |fragment SectionModelV2 on Section {
	        |  __typename
	        |  id
	        |  title
	        |  description
	        |  options
	        |  references {
	        |    __typename
	        |    ... on StationCollection {
	        |      ...StationCollectionModelV2
	        |    }
	        |    ... on ShowCollection {
	        |      ...ShowCollectionModelV2
	        |    }
	        |    ... on ClipCollection {
	        |      ...ClipCollectionModelV2
	        |    }
	        |    ... on PodcastCollection {
	        |      ...PodcastCollectionModelV2
	        |    }
	        |    ... on PromotionCollection {
	        |      ...PromotionCollectionModelV2
	        |    }
	        |    ... on PlayoutCollection {
	        |      ... PlayoutCollectionModelV2
	        |    }
	        |  }
	        |  config {
	        |    __typename
	        |    ...ConfigModelV2
	        |  }
	        |}
	        |fragment ConfigModelV2 on Config {
	        |  __typename
	        |  id
	        |  entries {
	        |    __typename
	        |    ...ConfigEntryModelV2
	        |  }
	        |}
	        |fragment ConfigEntryModelV2 on ConfigEntry {
	        |  __typename
	        |  id
	        |  key
	        |  value
	        |}
	        |fragment StationCollectionModelV2 on StationCollection {
	        |  __typename
	        |  title
	        |  slug
	        |  type
	        |  getStations {
	        |    __typename
	        |    stations {
	        |      __typename
	        |      ...StationModelV2
	        |    }
	        |  }
	        |  options
	        |}
	        |fragment StationModelV2 on Station {
	        |  __typename
	        |  id
	        |  type
	        |  title
	        |  shortTitle
	        |  slug
	        |  media {
	        |    __typename
	        |    ...MediaModelV2
	        |  }
	        |  images {
	        |    __typename
	        |    ...ImageModelV2
	        |  }
	        |  config {
	        |    __typename
	        |    ...ConfigModelV2
	        |  }
	        |  userPreference {
	        |    __typename
	        |    ...UserPreferenceModelV2
	        |  }
	        |  getPlayouts(limit: 1) {
	        |    __typename
	        |    playouts {
	        |      __typename
	        |      ...PlayoutModelV2
	        |    }
	        |  }
	        |  schedules {
	        |    __typename
	        |    ...ScheduleModelV2
	        |  }
	        |  references {
	        |    __typename
	        |    ... on ExternalEmbed {
	        |      embedId
	        |      embedType
	        |    }
	        |  }
	        |}
	        |fragment MediaModelV2 on Media {
	        |  __typename
	        |  id
	        |  source
	        |  uri
	        |}
	        |fragment ImageModelV2 on Image {
	        |  __typename
	        |  id
	        |  imageType
	        |  uri
	        |}
	        |fragment UserPreferenceModelV2 on UserPreference {
	        |  __typename
	        |  id
	        |  contentType
	        |  favourite
	        |  notification
	        |}
	        |fragment ScheduleModelV2 on Schedule {
	        |  __typename
	        |  id
	        |  broadcastStartDate
	        |  broadcastEndDate
	        |  show {
	        |    __typename
	        |    ...ShowModelV2
	        |  }
	        |}
	        |fragment ShowModelV2 on Show {
	        |  __typename
	        |  id
	        |  type
	        |  title
	        |  slug
	        |  startTime
	        |  endTime
	        |  broadcastStartDate
	        |  broadcastEndDate
	        |  media {
	        |    __typename
	        |    ...MediaModelV2
	        |  }
	        |  images {
	        |    __typename
	        |    ...ImageModelV2
	        |  }
	        |  config {
	        |    __typename
	        |    ...ConfigModelV2
	        |  }
	        |  references {
	        |    __typename
	        |    ... on Station {
	        |      slug
	        |      title
	        |    }
	        |  }
	        |}
	        |fragment PlayoutModelV2 on Playout {
	        |  __typename
	        |  id
	        |  track {
	        |    __typename
	        |    ...TrackModelV2
	        |  }
	        |  item {
	        |    __typename
	        |    id
	        |    type
	        |    title
	        |  }
	        |  durationMilliseconds
	        |  playoutType
	        |  currentlyPlaying
	        |  broadcastDate
	        |}
	        |fragment TrackModelV2 on Track {
	        |  __typename
	        |  id
	        |  artistName
	        |  title
	        |  images {
	        |    __typename
	        |    ...ImageModelV2
	        |  }
	        |}
	        |fragment ShowCollectionModelV2 on ShowCollection {
	        |  __typename
	        |  title
	        |  slug
	        |  type
	        |  getShows {
	        |    __typename
	        |    shows {
	        |      __typename
	        |      ...ShowModelV2
	        |    }
	        |  }
	        |  showParent: parent {
	        |    __typename
	        |    ... on Station {
	        |      slug
	        |      references {
	        |        __typename
	        |        ... on ExternalEmbed {
	        |          embedId
	        |          embedType
	        |        }
	        |      }
	        |    }
	        |  }
	        |  options
	        |}
	        |fragment ClipCollectionModelV2 on ClipCollection {
	        |  __typename
	        |  title
	        |  slug
	        |  type
	        |  getClips {
	        |    __typename
	        |    clips {
	        |      __typename
	        |      ...ClipModelOverviewV2
	        |    }
	        |  }
	        |}
	        |fragment ClipModelOverviewV2 on Clip {
	        |  __typename
	        |  id
	        |  type
	        |  title
	        |  slug
	        |  durationSeconds
	        |  publishDate
	        |  media {
	        |    __typename
	        |    ...MediaModelV2
	        |  }
	        |  images {
	        |    __typename
	        |    ...ImageModelV2
	        |  }
	        |  progress {
	        |    __typename
	        |    ...ProgressModelV2
	        |  }
	        |  externalEmbeds {
	        |    __typename
	        |    ...ExternalEmbedModel
	        |  }
	        |  reference {
	        |    __typename
	        |    ... on Podcast {
	        |      slug
	        |    }
	        |  }
	        |}
	        |fragment ProgressModelV2 on Progress {
	        |  __typename
	        |  id
	        |  contentId
	        |  contentLength
	        |  durationLength
	        |  completed
	        |  updatedAt
	        |}
	        |fragment ExternalEmbedModel on ExternalEmbed {
	        |  __typename
	        |  embedId
	        |  embedType
	        |}
	        |fragment PodcastCollectionModelV2 on PodcastCollection {
	        |  __typename
	        |  title
	        |  description
	        |  slug
	        |  type
	        |  getPodcasts {
	        |    __typename
	        |    podcasts {
	        |      __typename
	        |      ...PodcastModelOverviewV2
	        |    }
	        |  }
	        |}
	        |fragment PodcastModelOverviewV2 on Podcast {
	        |  __typename
	        |  id
	        |  slug
	        |  title
	        |  author
	        |  userPreference {
	        |    __typename
	        |    ...UserPreferenceModelV2
	        |  }
	        |  images {
	        |    __typename
	        |    ...ImageModelV2
	        |  }
	        |}
	        |fragment PromotionCollectionModelV2 on PromotionCollection {
	        |  __typename
	        |  slug
	        |  type
	        |  getPromotions {
	        |    __typename
	        |    promotions {
	        |      __typename
	        |      ...PromotionModelOverviewV2
	        |    }
	        |  }
	        |}
	        |fragment PromotionModelOverviewV2 on Promotion {
	        |  __typename
	        |  id
	        |  uri
	        |  title
	        |  images {
	        |    __typename
	        |    ...ImageModelV2
	        |  }
	        |  reference {
	        |    __typename
	        |    ... on Campaign {
	        |      ...CampaignModelV2
	        |    }
	        |    ... on Podcast {
	        |      ...PodcastModelV2
	        |    }
	        |    ... on Tag {
	        |      ...TagModelOverviewV2
	        |    }
	        |    ... on OverviewCollection {
	        |      ...OverviewCollectionModelV2
	        |    }
	        |  }
	        |  options
	        |}
	        |fragment CampaignModelV2 on Campaign {
	        |  __typename
	        |  id
	        |  title
	        |  uri
	        |  images {
	        |    __typename
	        |    ...ImageModelV2
	        |  }
	        |  config {
	        |    __typename
	        |    ...ConfigModelV2
	        |  }
	        |  dynamicPopupJson
	        |  options
	        |}
	        |fragment PodcastModelV2 on Podcast {
	        |  __typename
	        |  id
	        |  type
	        |  title
	        |  author
	        |  description
	        |  slug
	        |  sortType
	        |  getClips(limit: 200) {
	        |    __typename
	        |    clips {
	        |      __typename
	        |      ...ClipModelV2
	        |    }
	        |  }
	        |  images {
	        |    __typename
	        |    ...ImageModelV2
	        |  }
	        |  config {
	        |    __typename
	        |    ...ConfigModelV2
	        |  }
	        |  userPreference {
	        |    __typename
	        |    ...UserPreferenceModelV2
	        |  }
	        |  options
	        |}
	        |fragment ClipModelV2 on Clip {
	        |  __typename
	        |  id
	        |  type
	        |  title
	        |  slug
	        |  description
	        |  descriptionMarkdown
	        |  media {
	        |    __typename
	        |    ...MediaModelV2
	        |  }
	        |  durationSeconds
	        |  publishDate
	        |  progress {
	        |    __typename
	        |    ...ProgressModelV2
	        |  }
	        |  media {
	        |    __typename
	        |    ...MediaModelV2
	        |  }
	        |  images {
	        |    __typename
	        |    ...ImageModelV2
	        |  }
	        |  externalEmbeds {
	        |    __typename
	        |    ...ExternalEmbedModel
	        |  }
	        |}
	        |fragment TagModelOverviewV2 on Tag {
	        |  __typename
	        |  id
	        |  type
	        |  title
	        |  slug
	        |  images {
	        |    __typename
	        |    ...ImageModelV2
	        |  }
	        |  config {
	        |    __typename
	        |    ...ConfigModelV2
	        |  }
	        |}
	        |fragment OverviewCollectionModelV2 on OverviewCollection {
	        |  __typename
	        |  title
	        |  type
	        |  slug
	        |  images {
	        |    __typename
	        |    ...ImageModelV2
	        |  }
	        |  config {
	        |    __typename
	        |    ...ConfigModelV2
	        |  }
	        |}
	        |fragment PlayoutCollectionModelV2 on PlayoutCollection {
	        |  __typename
	        |  slug
	        |  type
	        |  title
	        |  getPlayouts {
	        |    __typename
	        |    playouts {
	        |      __typename
	        |      ... PlayoutModelV2
	        |    }
	        |  }
	        |  playoutParent: parent {
	        |    __typename
	        |    ... on Station {
	        |      slug
	        |    }
	        |  }
	        |  options
	        |}
	        """.trimMargin())
	  }
	}
