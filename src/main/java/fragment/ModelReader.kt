/*
 * Builds a reader function that delegates the whole response object to
 * ClipModelV2.ClipModelV2Mapper.map.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ModelReader {
    operator fun invoke(): (ResponseReader) -> ClipModelV2 = { reader: ResponseReader ->
        val fields = ClipModelV2.fields
        ClipModelV2.ClipModelV2Mapper.map(reader)
    }
}
