/*
 * Lets a list reader build each ClipCollectionModelV2.Clip element by reading it as a nested
 * object with TagConfigMapper.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ConfigReader : Function1<ResponseReader.ListItemReader, ClipCollectionModelV2.Clip> {
  override fun invoke(reader: ResponseReader.ListItemReader): ClipCollectionModelV2.Clip = reader.readObject(TagConfigMapper) as ClipCollectionModelV2.Clip
}
