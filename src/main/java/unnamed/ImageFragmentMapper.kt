/*
 * Exposes the ClipModelV2 mapper as a function value that takes a ResponseReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import fragment.ClipModelV2

object ImageFragmentMapper : (ResponseReader) -> ClipModelV2 {
  override fun invoke(reader: ResponseReader) = ClipModelV2.ClipModelV2Mapper.map(reader)
}
