/*
 * Exposes PlayoutModelV2.Mapper.read as a Function1 over a ResponseReader, adding no logic.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object FragmentDelegateMapper : Function1<ResponseReader, PlayoutModelV2> {
  override fun invoke(reader: ResponseReader): PlayoutModelV2 = PlayoutModelV2.Mapper.read(reader)
}
