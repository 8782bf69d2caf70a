/*
 * Reads each list element as a nested object through ItemMapper, producing StationModelV2.Config
 * values.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ItemReader : Function1<ResponseReader.ListItemReader, StationModelV2.Config> {
  override fun invoke(reader: ResponseReader.ListItemReader): StationModelV2.Config = reader.readObject(ItemMapper) as StationModelV2.Config
}
