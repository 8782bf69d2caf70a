package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ItemReader : Function1<ResponseReader.ListItemReader, IConfig> {
  /**
   * Reads one element as an object. A null result fails the cast.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): IConfig = reader.readObject(ItemMapper) as IConfig
}
