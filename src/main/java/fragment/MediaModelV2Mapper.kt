/*
 * Passes the reader to MediaModelV2.Mapper, exposing it as a Function1 reader function.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object MediaModelV2Mapper : Function1<ResponseReader, MediaModelV2> {
  override fun invoke(reader: ResponseReader): MediaModelV2 = MediaModelV2.Mapper(reader)
}
