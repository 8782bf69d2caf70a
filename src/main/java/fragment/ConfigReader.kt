package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ConfigReader : Function1<ResponseReader.ListItemReader, AsClipCollection.Clip> {
  /**
   * Reads one element as an object. A null result fails the cast.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): AsClipCollection.Clip = reader.readObject(TagConfigMapper) as AsClipCollection.Clip
}
