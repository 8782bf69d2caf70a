/*
 * Function-object adapter that passes the reader to ConfigModelV2.Mapper.read and returns its
 * result.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ConfigModelV2Reader : (ResponseReader) -> ConfigModelV2 {

  override fun invoke(it: ResponseReader) = it.run {
    ConfigModelV2.Mapper.read(this)
  }
}
