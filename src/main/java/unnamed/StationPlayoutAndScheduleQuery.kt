/*
 * Defines an Apollo query that fetches a station by slug, with its schedules and its playouts
 * requested with limit 10. The query carries its variables, minified document and operation name,
 * and request bodies are composed from them. Every parse overload ends in
 * SimpleOperationResponseParser, which reads the root station field through DataMapper and
 * StationMapper; StationMapper then reads schedules and getPlayouts through further readers. The
 * RESPONSE_FIELDS arrays in each nested class name the fields those mappers read by index, so
 * their order must match the mapper code.
 */
package unnamed

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import fragment.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import fragment.PlayoutModelV2
import fragment.ScheduleModel

/**
 * slug is the only variable; it feeds both valueMap and VariablesMarshaller, and as data class
 * state it decides equals and hashCode.
 */
data class StationPlayoutAndScheduleQuery(val slug: String) :
        Query<StationPlayoutAndScheduleQuery.Data, StationPlayoutAndScheduleQuery.Data, Operation.Variables> {
    /**
     * Data and the wrapped type are the same here, so parsed data is passed through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters) =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the parsing.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters, here and below, use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<Data> =
      parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> =
      parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query document with automatic persisted queries off, that is
   * autoPersistQueries false and withQueryDocument true.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString =
      composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

    /**
     * Fixed identifier for this operation; it does not vary with the slug value.
     */
    override fun operationId() = "14460d0c801774ec43f858fc0d7a8e27f3b607230029c98486348c354cc20496"

    @Transient
    @JvmField
    val variables: Operation.Variables = object : Operation.Variables() {
        // The marshaller is bound to the enclosing query rather than to this Variables object, so
        // it reads the same slug.
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@StationPlayoutAndScheduleQuery)
        // Builds a new map on each call; for slug "jazz" it yields {slug=jazz}, and the key must
        // match $slug in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["slug"] = slug
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * A new DataMapper per call; it holds no state.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    override fun queryDocument() = QUERY_DOCUMENT

    override fun name() = OPERATION_NAME

    /**
     * The three fields are non-nullable, but each schedule entry in the list may be null.
     */
    data class Station internal constructor(val __typename: String, val schedules: List<Schedule?>,
                                            val getPlayouts: GetPlayouts) {
        companion object {
            /**
             * StationMapper reads this array by index: 0 __typename, 1 schedules, 2 getPlayouts;
             * the getPlayouts arguments repeat limit 10 and includeItems true from QUERY_DOCUMENT.
             */
            val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("schedules", "schedules", null, false, null), ResponseField.forObject("getPlayouts", "getPlayouts", mapOf("limit" to "10", "includeItems" to "true"), false, null)
            )
        }
    }

    /**
     * Reads only the root station field; with no non-null assertion, a null station in the
     * response leaves Data.station null.
     */
    class DataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(
                station = responseReader.readObject<Station>(
                        Data.RESPONSE_FIELDS[0], StationMapper
                )
        )
    }

    /**
     * station is nullable, matching the optional flag true on its field below.
     */
    data class Data internal constructor(val station: Station?) : Operation.Data {

    /**
     * Writes the root field back with its __typename; the fragments are read-only here.
     */
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], station?.let { value ->
            com.apollographql.apollo.api.internal.ResponseFieldMarshaller.invoke { it.writeString(com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null), value.__typename) }
          })
        }

        companion object {
            /**
             * slug is passed as a reference to the variable named slug, not as a literal value.
             */
            val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject(
                            "station",
                            "station",
                            mapOf(
                                    "slug" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "slug"
                                    )
                            ),
                            true,
                            emptyList()
                    )
            )
        }
    }

    /**
     * One schedule entry, holding its __typename and the ScheduleModel fragment.
     */
    data class Schedule internal constructor(val __typename: String, val fragments: Fragments) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        data class Fragments internal constructor(val scheduleModelV2: ScheduleModel) {
            companion object {
                val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename",
                                emptyList())
                )
            }
        }
    }

    /**
     * playouts is nullable, matching the optional flag true on its LIST field.
     */
    data class GetPlayouts internal constructor(val __typename: String, val playouts: List<Playout>?) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField(ResponseField.Type.LIST, "playouts", "playouts", emptyMap(), true, emptyList())
            )
        }
    }

    /**
     * Writes the slug variable as a string under the same key that valueMap uses.
     */
    class VariablesMarshaller internal constructor(private val query: StationPlayoutAndScheduleQuery) :
            InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("slug", this.query.slug)
        }
    }

    companion object {
        /**
         * Minified once when the companion is initialized; its selections, such as
         * getPlayouts(limit: 10, includeItems: true), must agree with the RESPONSE_FIELDS arrays
         * and the mappers.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query StationPlayoutAndScheduleQuery(\$slug:String!) {\n  station(slug:\$slug) {\n    __typename\n    schedules {\n      __typename\n      ...ScheduleModelV2\n    }\n    getPlayouts(limit: 10, includeItems: true) {\n      __typename\n      playouts {\n        __typename\n        ...PlayoutModelV2\n      }\n    }\n  }\n}\nfragment ScheduleModelV2 on Schedule {\n  __typename\n  id\n  broadcastStartDate\n  broadcastEndDate\n  show {\n    __typename\n    ...ShowModelV2\n  }\n}\nfragment ShowModelV2 on Show {\n  __typename\n  id\n  type\n  title\n  slug\n  startTime\n  endTime\n  broadcastStartDate\n  broadcastEndDate\n  media {\n    __typename\n    ...MediaModelV2\n  }\n  images {\n    __typename\n    ...ImageModelV2\n  }\n  config {\n    __typename\n    ...ConfigModelV2\n  }\n  references {\n    __typename\n    ... on Station {\n      slug\n      title\n    }\n  }\n}\nfragment MediaModelV2 on Media {\n  __typename\n  id\n  source\n  uri\n}\nfragment ImageModelV2 on Image {\n  __typename\n  id\n  imageType\n  uri\n}\nfragment ConfigModelV2 on Config {\n  __typename\n  id\n  entries {\n    __typename\n    ...ConfigEntryModelV2\n  }\n}\nfragment ConfigEntryModelV2 on ConfigEntry {\n  __typename\n  id\n  key\n  value\n}\nfragment PlayoutModelV2 on Playout {\n  __typename\n  id\n  track {\n    __typename\n    ...TrackModelV2\n  }\n  item {\n    __typename\n    id\n    type\n    title\n  }\n  durationMilliseconds\n  playoutType\n  currentlyPlaying\n  broadcastDate\n}\nfragment TrackModelV2 on Track {\n  __typename\n  id\n  artistName\n  title\n  images {\n    __typename\n    ...ImageModelV2\n  }\n}")

        /**
         * Must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "StationPlayoutAndScheduleQuery"
        }
    }

    /**
     * One playout as PlayoutMapper builds it: __typename from RESPONSE_FIELDS[0] and the fragment
     * from Fragments.RESPONSE_FIELDS[0].
     */
    data class Playout internal constructor(val __typename: String, val fragments: Fragments) {
        companion object {
            val RESPONSE_FIELDS = arrayOf(
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList()),
                    ResponseField(ResponseField.Type.STRING, "__typename", "__typename", emptyMap(), false, emptyList())
            )
        }

        /**
         * Wraps the PlayoutModelV2 fragment; PlayoutMapper fills it and throws when the fragment
         * is missing.
         */
        data class Fragments internal constructor(val playoutModelV2: PlayoutModelV2) {
            companion object {
                val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename",
                                emptyList())
                )
            }
        }
    }
}
