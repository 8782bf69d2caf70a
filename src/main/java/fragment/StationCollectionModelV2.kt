/*
 * Models a station collection read from a GraphQL response and holds the mapper that builds it.
 * StationCollectionModelV2Mapper.map walks the top-level FIELDS array in index order. It descends
 * into the optional getStations object using that object's own FIELDS table, and collects the
 * station entries and option strings as lists. The positional indexes used in map must stay
 * aligned with the order of the companion FIELDS entries.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class StationCollectionModelV2(
  val __typename: String,
  val title: String,
  val slug: String,
  val type: String,
  val getStations: GetStations?,
  val options: List<String?>?
) {
  /**
   * Holds the stations list under a getStations object; both the list and its elements may be
   * null.
   */
  data class GetStations(
    val __typename: String,
    val stations: List<Station?>?
  ) {
    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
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
          responseName = "stations",
          fieldName = "stations",
          arguments = emptyMap(),
          optional = true,
          conditions = emptyList()
        )
      )
    }
  }

  /**
   * A station entry carrying its type name and the StationModelV2 fragment; StationReader builds
   * these.
   */
  data class Station(
    val __typename: String,
    val fragments: Fragments
  ) {
    /**
     * Groups the fragment data for a station, so the fragment sits apart from the station's own
     * type name.
     */
    data class Fragments(
      val stationModelV2: StationModelV2
    ) {
      companion object {
        val FIELDS: Array<ResponseField> = arrayOf(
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

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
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
  }

  object StationCollectionModelV2Mapper {
    /**
     * The four required strings are read first with !!, so a null __typename, title, slug or type
     * throws before any nested data is read.
     */
    fun map(reader: ResponseReader): StationCollectionModelV2 = with(reader) {
      val __typename = readString(FIELDS[0])!!
      val title = readString(FIELDS[1])!!
      val slug = readString(FIELDS[2])!!
      val type = readString(FIELDS[3])!!
      // When the response holds a getStations object, the lambda builds GetStations from a nested
      // reader using the GetStations.FIELDS positions, and each stations element goes through
      // FragmentReader.
      val getStations = readObject<GetStations>(FIELDS[4]) { reader ->
        GetStations(
          __typename = reader.readString(GetStations.FIELDS[0])!!,
          stations = reader.readList(GetStations.FIELDS[1], FragmentReader)
        )
      }
      // Each option item is read as a plain string by the list item reader.
      val options = readList<String>(FIELDS[5]) { reader ->
        reader.readString()
      }
      StationCollectionModelV2(
          __typename = __typename,
          title = title,
          slug = slug,
          type = type,
          getStations = getStations,
          options = options
      )
    }
  }

  companion object {
    /**
     * Indexes 0 to 5 match the reads in StationCollectionModelV2Mapper.map. Only getStations (4,
     * an object field) and options (5) are optional, matching the two nullable properties.
     */
    val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("title", "title", null, false, null),
      ResponseField.forString("slug", "slug", null, false, null),
      ResponseField.forString("type", "type", null, false, null),
      ResponseField.forObject("getStations", "getStations", null, true, null),
      ResponseField.forList("options", "options", null, true, null)
    )
  }
}
