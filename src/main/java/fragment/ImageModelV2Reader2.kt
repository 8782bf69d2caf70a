/*
 * Delegates straight to ImageModelV2.Mapper, so it can be passed wherever a (ResponseReader) ->
 * ImageModelV2 is expected.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ImageModelV2Reader2 : (ResponseReader) -> ImageModelV2 {
    override fun invoke(reader: ResponseReader): ImageModelV2 {
        return ImageModelV2.Mapper(reader)
    }
}
