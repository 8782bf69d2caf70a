package fragment

import com.apollographql.apollo.api.internal.ResponseReader
import fragment.TagModelV2.TagConfig

/**
 * Reads one list item as a nested object and leaves its fields to ParentStationReader.
 */
object ParentItemReader : Function1<ResponseReader.ListItemReader, TagConfig> {
  override fun invoke(reader: ResponseReader.ListItemReader): TagConfig {
    return reader.readObject<TagConfig>(ParentStationReader)
  }
}
