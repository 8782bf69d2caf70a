/*
 * Defines a GraphQL query that fetches a podcast by slug, together with its clips, images, config
 * entries and user preference, and the glue Apollo uses to send and read it. Variables come out as
 * a map or through PodcastVariablesMarshaller, and OperationRequestBodyComposer composes the
 * request bodies. Each parse overload ends in SimpleOperationResponseParser, which walks the
 * response with PodcastDataMapper and PodcastReader into PodcastQueryData. Nested types carry the
 * parsed podcast, its __typename and the PodcastModelV2 fragment, all compared by value. The
 * document text and operation name live in the companion object and are shared by every instance.
 */
package unnamed

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ResponseField
import fragment.ResponseField
import fragment.PodcastModelV2
import java.io.IOException

class PodcastQuery(
  val slug: String
) : com.apollographql.apollo.api.Query<PodcastQuery.PodcastQueryData, PodcastQuery.PodcastQueryData,
  com.apollographql.apollo.api.Operation.Variables> {

  @Transient
  val variablesSupplier: com.apollographql.apollo.api.Operation.Variables = object : com.apollographql.apollo.api.Operation.Variables() {

    override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
      // Built fresh on each call, in insertion order, so changing the returned map never touches
      // the query.
      val map = kotlin.collections.LinkedHashMap<kotlin.String, kotlin.Any?>()

      map["slug"] = slug

      return map
    }

    override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
      // Returns a new marshaller tied to this query, which writes the same slug value.
      return PodcastVariablesMarshaller(this@PodcastQuery)
    }
  }

  override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

  /**
   * Constant id string, the same on every call; OperationRequestBodyComposer uses it when
   * autoPersistQueries is true.
   */
  override fun operationId(): kotlin.String = "b2969e01cf602bf66d6ced5242849482bf597224b32b85634435491576898240"

  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  /**
   * Identity: the cast only restates the type, since data and wrapped data are the same class
   * here.
   */
  override fun wrapData(data: PodcastQueryData?): PodcastQueryData? = data as PodcastQueryData?

  override fun variables(): com.apollographql.apollo.api.Operation.Variables = variablesSupplier

  /**
   * Each call creates a new PodcastDataMapper; it holds no state, so instances are
   * interchangeable.
   */
  override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<PodcastQueryData> = PodcastDataMapper()

  /**
   * Both flags go straight to OperationRequestBodyComposer; writing the body may throw
   * IOException.
   */
  @Throws(IOException::class)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PodcastQueryData> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer and reuses the BufferedSource overload.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PodcastQueryData> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PodcastQueryData> =
      parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, so custom scalars use the default adapters unless an
   * overload that takes adapters is called.
   */
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PodcastQueryData> =
      parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Always composes without persisted-query hashing and with the full document included.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Data from the execution of this GraphQL query
   */
  class PodcastQueryData(
    /**
     * Podcast with its clips and configuration
     */
 val podcast: PodcastSelection?
  ) : com.apollographql.apollo.api.Operation.Data {

    /**
     * Writes the root field back with its __typename; the fragments are read-only here.
     */
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], podcast?.let { value ->
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { it.writeString(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), value.__typename) }
          })
        }

    // Two data objects are equal when their podcasts are equal or both null.
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is PodcastQueryData) return false

      if ( podcast != other.podcast ) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      // A null podcast contributes 0, keeping hashCode consistent with equals.
      var result = podcast?.hashCode() ?: 0
      return result
    }

    override fun toString(): kotlin.String {
      return "Data(podcast=" + podcast + ")"
    }


    companion object {


      /**
       * Describes the slug argument as a variable reference, so its value is looked up in the
       * operation's variables instead of being sent literally.
       */
      private val variableArgs: kotlin.collections.Map<String, Any> = kotlin.collections.mapOf(
           "kind" to "Variable",
           "variableName" to "slug"
      )

      private val argumentsByName: kotlin.collections.Map<String, kotlin.Any> =
          kotlin.collections.mapOf("slug" to variableArgs)

      /**
       * The single root field; its optional flag is true, so a missing podcast reads as null
       * rather than failing.
       */
      val RESPONSE_FIELDS: kotlin.Array<com.apollographql.apollo.api.ResponseField> = kotlin.arrayOf(
        ResponseField(ResponseField.Type.OBJECT, "podcast", "podcast", argumentsByName, true, emptyList())
      )
    }
  }

  /**
   * Podcast with its clips and configuration
   */
  class PodcastSelection(
    val __typename: kotlin.String,

    val fragments: PodcastFragments
  ) {
    /**
     * Value equality over __typename and fragments; PodcastReader builds these objects from the
     * RESPONSE_FIELDS tables below.
     */
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is PodcastSelection) return false

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      // Example: __typename hashing to 3 and fragments hashing to 10 give 31*3+10 = 103.
      result = 31 * result + (fragments.hashCode())
      return result
    }

    override fun toString(): kotlin.String {
      return "Podcast(__typename=" + __typename + ", fragments=" + fragments + ")"
    }


    companion object {
      /**
       * PodcastReader takes entry 0 to read the __typename string.
       */
      val RESPONSE_FIELDS: kotlin.Array<com.apollographql.apollo.api.ResponseField> = kotlin.arrayOf(
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }

    /**
     * Holds the PodcastModelV2 fragment; equals and hashCode rely only on that model.
     */
    class PodcastFragments(
      val podcastModelV2: PodcastModelV2
    ) {
      override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is PodcastFragments) return false

        if (podcastModelV2 != other.podcastModelV2) return false

        return true
      }

      override fun hashCode(): kotlin.Int {
        return podcastModelV2.hashCode()
      }

      override fun toString(): kotlin.String {
        return "Fragments(podcastModelV2=" + podcastModelV2 + ")"
      }


      companion object {
        /**
         * FRAGMENT entry that PodcastReader passes to readFragment, which yields PodcastModelV2
         * through PodcastModelV2Reader.
         */
        val RESPONSE_FIELDS: kotlin.Array<com.apollographql.apollo.api.ResponseField> = kotlin.arrayOf(
          ResponseField(ResponseField.Type.FRAGMENT, "__typename",
              "__typename", emptyMap(), false, emptyList())
        )
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PodcastQuery) return false
    // Identity is the slug alone: two queries for the same slug compare equal and share a
    // hashCode.
    return slug == other.slug
  }

  override fun hashCode(): Int = slug.hashCode()

  override fun toString(): String = "PodcastQuery(slug=$slug)"

  companion object {
    /**
     * Minified once at companion initialisation. GraphQL needs every spread fragment, direct or
     * nested, defined in the same document, so all nine fragments are appended. getClips is
     * requested with limit 200.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query PodcastQuery(\$slug:String!) {\n  podcast(slug:\$slug) {\n    __typename\n    ...PodcastModelV2\n  }\n}\n" +
      "fragment PodcastModelV2 on Podcast {\n  __typename\n  id\n  type\n  title\n  author\n  description\n  slug\n  sortType\n  getClips(limit: 200) {\n    __typename\n    clips {\n      __typename\n      ...ClipModelV2\n    }\n  }\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  config {\n    __typename\n    ...ConfigModelV2\n  }\n  userPreference {\n    __typename\n    ...UserPreferenceModelV2\n  }\n  options\n}\n" +
      "fragment ImageModelV2 on Image {\n  __typename\n  id\n  imageType\n  uri\n}\n" +
      "fragment ConfigModelV2 on Config {\n  __typename\n  id\n  entries {\n    __typename\n    ...ConfigEntryModelV2\n  }\n}\n" +
      "fragment ConfigEntryModelV2 on ConfigEntry {\n  __typename\n  id\n  key\n  value\n}\n" +
      "fragment UserPreferenceModelV2 on UserPreference {\n  __typename\n  id\n  contentType\n  favourite\n  notification\n}\n" +
      "fragment ClipModelV2 on Clip {\n  __typename\n  id\n  type\n  title\n  slug\n  description\n  descriptionMarkdown\n  media {\n    __typename\n    ...MediaModelV2\n  }\n  durationSeconds\n  publishDate\n  progress {\n    __typename\n    ...ProgressModelV2\n  }\n  media {\n    __typename\n    ...MediaModelV2\n  }\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  externalEmbeds {\n    __typename\n    ...ExternalEmbedModel\n  }\n}\n" +
      "fragment MediaModelV2 on Media {\n  __typename\n  id\n  source\n  uri\n}\n" +
      "fragment ProgressModelV2 on Progress {\n  __typename\n  id\n  contentId\n  contentLength\n  durationLength\n  completed\n  updatedAt\n}\n" +
      "fragment ExternalEmbedModel on ExternalEmbed {\n  __typename\n  embedId\n  embedType\n}")

    /**
     * Matches the operation name in QUERY_DOCUMENT and is what name() returns.
     */
    val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object : com.apollographql.apollo.api.OperationName {
      override fun name(): kotlin.String = "PodcastQuery"
    }
  }
}
