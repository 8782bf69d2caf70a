/*
 * Reads each element of ConfigModelV2's entries list as a nested object via
 * ConfigModelV2ConfigReader, yielding one Entry.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object EntriesReader : Function1<ResponseReader.ListItemReader, ConfigModelV2.Entry> {
  override fun invoke(reader: ResponseReader.ListItemReader): ConfigModelV2.Entry = reader.readObject(ConfigModelV2ConfigReader) as ConfigModelV2.Entry
}
