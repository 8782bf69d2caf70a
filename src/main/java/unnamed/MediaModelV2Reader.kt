/*
 * Function-typed wrapper that delegates reading to PlayoutModelV2.Mapper.read and returns that
 * model unchanged.
 */
package unnamed

import fragment.PlayoutModelV2

object MediaModelV2Reader: Function1<com.apollographql.apollo.api.internal.ResponseReader, PlayoutModelV2> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PlayoutModelV2 = PlayoutModelV2.Mapper.read(reader)
}
