package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to ImageModelV2.Mapper.read, the same call ImageFragmentReader makes.
 */
object ImageModelV2Reader : Function1<ResponseReader, ImageModelV2> {

    override fun invoke(reader: ResponseReader): ImageModelV2 {
        return ImageModelV2.Mapper.read(reader)
    }
}
