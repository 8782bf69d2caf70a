/*
 * Delegates to MediaModelV2.Mapper, so a ResponseReader can be turned into a MediaModelV2 through
 * a Function1.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ModelFragmentReader : Function1<ResponseReader, MediaModelV2> {
  override fun invoke(reader: ResponseReader): MediaModelV2 {
    return MediaModelV2.Mapper(reader)
  }
}
