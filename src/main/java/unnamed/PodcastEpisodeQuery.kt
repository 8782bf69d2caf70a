/*
 * Describes a GraphQL query that fetches a clip by slug, plus what Apollo needs to send it and
 * read the answer. The slug is exposed both as a value map and through
 * PodcastEpisodeVariablesMarshaller. composeRequestBody hands the query to
 * OperationRequestBodyComposer. Each parse overload ends in SimpleOperationResponseParser, which
 * uses PodcastEpisodeDataMapper and ClipReader to build PodcastEpisodeQueryData. The nested types
 * hold the parsed clip, its __typename and its ClipModelV2 fragment, and compare by value.
 * QUERY_DOCUMENT and OPERATION_NAME are built once in the companion object and shared by all
 * instances.
 */
package unnamed

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ResponseField
import fragment.ResponseField
import fragment.ClipModelV2
import java.io.IOException

/**
 * Podcast episode query
 */
class PodcastEpisodeQuery(
  val slug: String
) : com.apollographql.apollo.api.Query<PodcastEpisodeQuery.PodcastEpisodeQueryData, PodcastEpisodeQuery.PodcastEpisodeQueryData, com.apollographql.apollo.api.Operation.Variables> {

  @Transient
  val variablesSupplier: com.apollographql.apollo.api.Operation.Variables = object : com.apollographql.apollo.api.Operation.Variables() {

    override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
      // LinkedHashMap keeps insertion order, and a new map is built on each call, so callers can't
      // change the query's variables through it.
      val map = kotlin.collections.LinkedHashMap<kotlin.String, kotlin.Any?>()

      map["slug"] = slug

      return map
    }

    override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
      // A fresh marshaller per call, bound to this query, writes the same slug that valueMap
      // reports.
      return PodcastEpisodeVariablesMarshaller(this@PodcastEpisodeQuery)
    }
  }

  override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

  /**
   * Fixed string returned on every call; OperationRequestBodyComposer uses it when
   * autoPersistQueries is true.
   */
  override fun operationId(): kotlin.String = "1a0b0e70d7f75ba46cbaf12601d52fd2f6d6e08b8e611732409e8aaa90599b3c"

  override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

  /**
   * Returns its argument as is, because data and wrapped data share one type here.
   */
  override fun wrapData(data: PodcastEpisodeQueryData?): PodcastEpisodeQueryData? = data as PodcastEpisodeQueryData?

  override fun variables(): com.apollographql.apollo.api.Operation.Variables = variablesSupplier

  /**
   * A new mapper per call, which reads the root clip field through ClipReader.
   */
  override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<PodcastEpisodeQueryData> = PodcastEpisodeDataMapper()

  /**
   * Both flags pass through unchanged, so the caller decides whether the document text goes into
   * the body; writing may throw IOException.
   */
  @Throws(IOException::class)
  override fun composeRequestBody(autoPersistQueries: kotlin.Boolean, withQueryDocument: kotlin.Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PodcastEpisodeQueryData> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can parse them.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<PodcastEpisodeQueryData> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<PodcastEpisodeQueryData> =
      parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, then goes through the ByteString and Buffer overloads before
   * reaching SimpleOperationResponseParser.
   */
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<PodcastEpisodeQueryData> =
      parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Fixed flags: no auto-persisted query, and the full document included.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Data from the execution of this GraphQL query
   */
  class PodcastEpisodeQueryData(
    /**
     * Podcast clip
     */
    val clip: ClipSelection?
  ) : com.apollographql.apollo.api.Operation.Data {

    /**
     * Writes the root field back with its __typename; the fragments are read-only here.
     */
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], clip?.let { value ->
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { it.writeString(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), value.__typename) }
          })
        }

    // Equal when both hold equal clips, including when both clips are null.
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is PodcastEpisodeQueryData) return false

      if ( clip != other.clip ) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      // A null clip hashes to 0, which matches equals treating two null clips as equal.
      var result = clip?.hashCode() ?: 0
      return result
    }

    override fun toString(): kotlin.String {
      return "Data(clip=" + clip + ")"
    }


    companion object {


      /**
       * Marks the argument as a reference to the operation variable slug, not a literal, so its
       * value comes from the query's variables.
       */
      private val variableArgs: kotlin.collections.Map<String, Any> = kotlin.collections.mapOf(
           "kind" to "Variable",
           "variableName" to "slug"
      )

      private val argumentsByName: kotlin.collections.Map<String, kotlin.Any> =
          kotlin.collections.mapOf("slug" to variableArgs)

      /**
       * One OBJECT field whose optional flag is true, so clip may be null; this is why the mapper
       * casts to ClipSelection?.
       */
      val RESPONSE_FIELDS: kotlin.Array<com.apollographql.apollo.api.ResponseField> = kotlin.arrayOf(
        ResponseField(ResponseField.Type.OBJECT, "clip", "clip", argumentsByName, true, emptyList())
      )
    }
  }

  /**
   * Holds the clip's __typename together with its fragment data; ClipReader builds it from the two
   * RESPONSE_FIELDS tables below.
   */
  class ClipSelection(
    val __typename: kotlin.String,

    val fragments: ClipFragments
  ) {
    override fun equals(other: Any?): kotlin.Boolean {
      if (this === other) return true
      if (other !is ClipSelection) return false

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      // Combines the two hashes with a factor of 31: with __typename hashing to 2 and fragments to
      // 5, the result is 31*2+5 = 67.
      result = 31 * result + (fragments.hashCode())
      return result
    }

    override fun toString(): kotlin.String {
      return "Clip(__typename=" + __typename + ", fragments=" + fragments + ")"
    }


    companion object {
      /**
       * ClipReader reads __typename using entry 0 only.
       */
      val RESPONSE_FIELDS: kotlin.Array<com.apollographql.apollo.api.ResponseField> = kotlin.arrayOf(
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }

    /**
     * Wraps the ClipModelV2 fragment; equals and hashCode defer entirely to that model.
     */
    class ClipFragments(
      val clipModelV2: ClipModelV2
    ) {
      override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ClipFragments) return false

        if (clipModelV2 != other.clipModelV2) return false

        return true
      }

      override fun hashCode(): kotlin.Int {
        return clipModelV2.hashCode()
      }

      override fun toString(): kotlin.String {
        return "Fragments(clipModelV2=" + clipModelV2 + ")"
      }


      companion object {
        /**
         * A FRAGMENT field keyed on __typename, which ClipReader passes to readFragment to obtain
         * ClipModelV2.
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
    if (other !is PodcastEpisodeQuery) return false
    // Identity is the slug alone, so two queries with the same slug compare equal and hash alike.
    return slug == other.slug
  }

  override fun hashCode(): Int = slug.hashCode()

  override fun toString(): String = "PodcastEpisodeQuery(slug=$slug)"

  companion object {
    /**
     * Minified once when the companion is initialised. GraphQL requires every spread fragment,
     * directly or nested, to be defined in the same document, so all referenced fragments are
     * appended after the query.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query PodcastEpisodeQuery(\$slug:String!) {\n  clip(slug:\$slug) {\n    __typename\n    ...ClipModelV2\n  }\n}\n" +
      "fragment ClipModelV2 on Clip {\n  __typename\n  id\n  type\n  title\n  slug\n  description\n  descriptionMarkdown\n  media {\n    __typename\n    ...MediaModelV2\n  }\n  durationSeconds\n  publishDate\n  progress {\n    __typename\n    ...ProgressModelV2\n  }\n  media {\n    __typename\n    ...MediaModelV2\n  }\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  externalEmbeds {\n    __typename\n    ...ExternalEmbedModel\n  }\n}\n" +
      "fragment MediaModelV2 on Media {\n  __typename\n  id\n  source\n  uri\n}\n" +
      "fragment ProgressModelV2 on Progress {\n  __typename\n  id\n  contentId\n  contentLength\n  durationLength\n  completed\n  updatedAt\n}\n" +
      "fragment ImageModelV2 on Image {\n  __typename\n  id\n  imageType\n  uri\n}\n" +
      "fragment ExternalEmbedModel on ExternalEmbed {\n  __typename\n  embedId\n  embedType\n}")

    /**
     * Its name matches the operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object : com.apollographql.apollo.api.OperationName {
      override fun name(): kotlin.String = "PodcastEpisodeQuery"
    }
  }
}
