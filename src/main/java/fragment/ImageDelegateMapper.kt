/*
 * Exposes PlayoutModelV2.Mapper.read as a function object, passing the reader straight through
 * unchanged.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ImageDelegateMapper : (ResponseReader) -> PlayoutModelV2 {
  override fun invoke(reader: ResponseReader): PlayoutModelV2 {
    return PlayoutModelV2.Mapper.read(reader)
  }
}
