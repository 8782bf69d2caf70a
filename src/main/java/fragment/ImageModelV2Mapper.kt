/*
 * Passes the reader to ImageModelV2.Mapper, exposing it as a Function1 with no added logic.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ImageModelV2Mapper : Function1<ResponseReader, ImageModelV2> {
  override fun invoke(reader: ResponseReader): ImageModelV2 = ImageModelV2.Mapper(reader)
}
