/*
 * Reads one element of a playouts list as an object and hands its fields to PlayoutMapper.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object PlayoutDataMapper : (ResponseReader.ListItemReader) -> StationPlayoutAndScheduleQuery.Playout {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(PlayoutMapper)
}
