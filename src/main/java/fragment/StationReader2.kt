/*
 * Reads one list item through StationReader; null or non-Station results throw.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

val StationReader2 = { reader: ResponseReader.ListItemReader ->
    reader.readObject(StationReader) as StationCollectionModelV2.Station
}
