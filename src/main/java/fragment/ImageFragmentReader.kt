/*
 * Exposes ImageModelV2.Mapper as a Function1 object that produces an ImageModelV2 from a
 * ResponseReader.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ImageFragmentReader : Function1<ResponseReader, ImageModelV2> {
  override fun invoke(reader: ResponseReader): ImageModelV2 {
    return ImageModelV2.Mapper(reader)
  }
}
