/*
 * Wraps ConfigModelV2.Mapper.read as a Function1, so it can be passed wherever a reader function
 * is expected.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ConfigFragmentReader : Function1<ResponseReader, ConfigModelV2> {
  override fun invoke(reader: ResponseReader): ConfigModelV2 {
    return ConfigModelV2.Mapper.read(reader)
  }
}
