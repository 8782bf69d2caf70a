/*
 * Reads one element of a config list as a nested object, handing the object reader to
 * ParentStationReader to build a TagModelOverviewV2.Config.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ParentItemReader : Function1<ResponseReader.ListItemReader, TagModelOverviewV2.Config> {
  override fun invoke(reader: ResponseReader.ListItemReader): TagModelOverviewV2.Config {
    return reader.readObject<TagModelOverviewV2.Config>(ParentStationReader)
  }
}
