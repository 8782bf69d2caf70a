/*
 * Builds a reader function that passes the whole response object to ImageModelV2.Mapper and
 * returns its ImageModelV2.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ImageFragmentReader2 {
    operator fun invoke(): (ResponseReader) -> ImageModelV2 = { reader: ResponseReader ->
        val fields = ImageModelV2.FIELDS
        ImageModelV2.Mapper(reader)
    }
}
