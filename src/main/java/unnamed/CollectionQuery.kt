/*
 * Defines a GraphQL query that fetches one collection by slug and maps the response into typed
 * Kotlin objects. The slug reaches the request through Variables, whose valueMap and marshaller
 * both read the enclosing query's slug, and the root field's argument map binds it by name. Each
 * parse overload ends in SimpleOperationResponseParser, and CollectionDataMapper reads the root
 * object into Data. Collection holds __typename plus one optional view per collection type; each
 * view wraps a fragment model in a Fragments class, whose FIELDS entry the standalone readers pass
 * to readFragment.
 */
package unnamed

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.ResponseField
import fragment.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Operation

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ScalarTypeAdapters
import fragment.PodcastCollectionModelV2
import fragment.NestedFragments
import fragment.StationCollectionModelV2

/**
 * Query with one required variable, slug. Data is both the parsed and the wrapped result type, so
 * wrapData can pass data through unchanged.
 */
data class CollectionQuery(val slug: String) : Query<CollectionQuery.Data, CollectionQuery.Data, Operation.Variables> {
  /**
   * The annotation marks the backing field transient for Java serialization. Because variables is
   * not a constructor parameter, it is also left out of the data class's equals, hashCode and
   * toString, so two queries with the same slug compare equal.
   */
  @Transient
  private val variables: Variables = Variables()

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * A new mapper is built on each call; it holds no state, so repeated calls behave the same.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = CollectionDataMapper()

  override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

  /**
   * name() returns this object through OPERATION_NAME, so every instance reports the name
   * "CollectionQuery".
   */
  object OperationName : com.apollographql.apollo.api.OperationName {
    override fun name() = "CollectionQuery"
  }

  /**
   * Builds the request body by delegating.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Every other parse overload ends here. This one hands the query itself to the shared parser
   * together with the adapters.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer, which is a BufferedSource, so the call lands in the source
   * overload above. The chain for ByteString input is: no adapters, then this overload, then the
   * source overload.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> =
      parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> =
      parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Uses autoPersistQueries = false and withQueryDocument = true, so the default body always
   * carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)


  /**
   * Declared inner so that it reads slug from its enclosing query. Since slug is a val, both
   * valueMap and marshaller always report the value the query was built with.
   */
  inner class Variables : Operation.Variables() {
    // Builds a fresh map on each call, so a caller that edits it does not change the query. The
    // key "slug" has to match both the $slug variable in QUERY_DOCUMENT and the variableName in
    // Data.FIELDS.
    override fun valueMap(): MutableMap<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["slug"] = slug
      return result
    }

    // Writes slug as a String. The document declares it String!, and the Kotlin type is non-null,
    // so a null slug cannot reach the writer.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("slug", slug)
      }
    }
  }

  /**
   * collection is nullable because its ResponseField is marked optional (the true argument). A
   * response whose collection is null maps to Data(null).
   */
  data class Data(val collection: Collection?): Operation.Data {

    /**
     * Writes the root field back with its __typename; the fragments are read-only here.
     */
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(FIELDS[0], collection?.let { value ->
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { it.writeString(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), value.__typename) }
          })
        }


    companion object {
      /**
       * The argument map ties the field's slug argument to the variable named slug instead of a
       * literal. For example, with slug "news" the field resolves as collection(slug: "news").
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.OBJECT, "collection", "collection", mapOf<String, Any>(
              "slug" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "slug"
              )
          ), true, emptyList())
      )
    }
  }

  /**
   * Holds the concrete __typename plus one nullable view per collection type. Each view is filled
   * only when its type condition in FIELDS matches.
   */
  data class Collection(val __typename: String, val asStationCollection: AsStationCollection?,
      val asPodcastCollection: AsPodcastCollection?, val asShowCollection: AsShowCollection?) {

    companion object {
      /**
       * FIELDS[0] is the required __typename. Entries 1 to 3 are fragment fields gated by one type
       * name each, so a __typename of "PodcastCollection" matches only FIELDS[2].
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("StationCollection")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PodcastCollection")))),
          ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ShowCollection"))))
      )
    }
  }

  data class AsStationCollection(val __typename: String, val fragments: Fragments) {

    companion object {
      /**
       * AsPodcastCollectionReader and AsShowCollectionReader read FIELDS[0] of their own view as
       * the required __typename. This class's FIELDS follow the same layout.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }

    /**
     * Wraps the station-collection fragment model. Its single FIELDS entry is a required FRAGMENT
     * field, the kind of entry that is passed to readFragment.
     */
    data class Fragments(val stationCollectionModelV2: StationCollectionModelV2) {

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }
  }

  data class AsPodcastCollection(val __typename: String, val fragments: Fragments) {

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }

    /**
     * Holds the model produced by fragment.NestedReadMapper in AsPodcastCollectionReader.
     * FIELDS[0] is the fragment field that reader uses.
     */
    data class Fragments(val podcastCollectionModelV2: PodcastCollectionModelV2) {

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }
  }

  data class AsShowCollection(val __typename: String, val fragments: Fragments) {

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
      )
    }

    /**
     * The show-collection model is typed NestedFragments and is filled by
     * ShowCollectionFragmentReader through AsShowCollectionReader.
     */
    data class Fragments(val showCollectionModelV2: NestedFragments) {

      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
        )
      }
    }
  }

  /**
   * Reads the root object through ItemMapper and stores the result without !!, so a missing
   * collection becomes Data(null) rather than an exception.
   */
  class CollectionDataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data = Data(
        collection = responseReader.readObject(Data.FIELDS[0], ItemMapper))
  }

  companion object {
    /**
     * Returned by operationId() for every instance.
     */
    val OPERATION_ID = "83dcb3f813e72759c6b5753b92e1df76658c6416bd3311d0543a4101b3b9d1fd"
    /**
     * The raw string writes the dollar sign as ${'$'} so Kotlin does not treat it as a template.
     * trimMargin removes everything up to each '|', and the minifier then compacts the text.
     * Besides the operation, the document defines every fragment it uses, directly or through
     * other fragments, because the server needs each one spelled out. It asks for only one playout
     * per station (limit: 1).
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
    |query CollectionQuery(${'$'}slug:String!) {
    |  collection(slug:${'$'}slug) {
    |    __typename
    |    ... on StationCollection {
    |      ...StationCollectionModelV2
    |    }
    |    ... on PodcastCollection {
    |      ...PodcastCollectionModelV2
    |    }
    |    ... on ShowCollection {
    |      ...ShowCollectionModelV2
    |    }
    |  }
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
    """.trimMargin())
    /**
     * Points at the OperationName object, whose name() gives "CollectionQuery".
     */
    val OPERATION_NAME: com.apollographql.apollo.api.OperationName = OperationName
  }
}
