/*
 * Exposes MediaModelV2.Mapper as a function object, forwarding the reader directly.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object SubfieldDelegateMapper : (ResponseReader) -> MediaModelV2 {
  override fun invoke(reader: ResponseReader): MediaModelV2 {
    return MediaModelV2.Mapper(reader)
  }
}
