/*
 * Wraps Content.SectionModelV2Mapper.map as the reader function that ShowItemReader passes to
 * readFragment.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import fragment.Content

object ShowModelFragmentReader : (ResponseReader) -> Content {
  override fun invoke(reader: ResponseReader): Content =
      Content.SectionModelV2Mapper.map(reader)
}
