package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to the ImageModelV2.Mapper invoke operator, the same call ImageFragmentReader makes.
 */
object ImageModelV2Reader : Function1<ResponseReader, ImageModelV2> {

    override fun invoke(reader: ResponseReader): ImageModelV2 {
        return ImageModelV2.Mapper.invoke(reader)
    }
}
