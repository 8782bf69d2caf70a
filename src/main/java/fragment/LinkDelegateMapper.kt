/*
 * Exposes ConfigModelV2.Mapper.read as a function object, forwarding the reader without further
 * work.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object LinkDelegateMapper : (ResponseReader) -> ConfigModelV2 {
  override fun invoke(reader: ResponseReader): ConfigModelV2 {
    return ConfigModelV2.Mapper.read(reader)
  }
}
