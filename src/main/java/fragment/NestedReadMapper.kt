/*
 * Wraps PodcastCollectionModelV2.Mapper as a function object and returns its result for the given
 * reader.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object NestedReadMapper : (ResponseReader) -> PodcastCollectionModelV2 {
  override fun invoke(reader: ResponseReader): PodcastCollectionModelV2 {
    return PodcastCollectionModelV2.Mapper(reader)
  }
}
