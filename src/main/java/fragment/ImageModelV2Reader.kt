/*
 * Wraps ImageModelV2.Mapper as a Function1, so it can be passed wherever a reader function is
 * expected.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ImageModelV2Reader : Function1<ResponseReader, ImageModelV2> {
  override fun invoke(reader: ResponseReader): ImageModelV2 {
    return ImageModelV2.Mapper(reader)
  }
}
