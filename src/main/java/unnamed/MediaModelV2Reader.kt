package unnamed

import fragment.PlayoutModelV2

/**
 * Passes the reader straight to PlayoutModelV2.Mapper.read and returns its result unchanged.
 */
object MediaModelV2Reader: kotlin.jvm.internal.l(1), kotlin.jvm.functions.l<com.apollographql.apollo.api.internal.j, PlayoutModelV2> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.j): PlayoutModelV2 = PlayoutModelV2.Mapper.read(reader)
}
