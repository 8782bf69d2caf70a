package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ImageWrapperReader {
    /**
     * Both the type name and the ClipImageModelV2 fragment are required. A null throws, and a
     * wrong type fails the cast.
     */
    operator fun invoke(): (ResponseReader) -> ClipModelOverviewV2.Image = { it: ResponseReader ->
        val f1 = it.readString(ClipModelOverviewV2.Image.fields[0])!!
        val f2 = it.a(
            ClipModelOverviewV2.Image.ImageFragments.fields[0],
            ImageReader()
        )!! as ClipImageModelV2
        ClipModelOverviewV2.Image(
            f1, ClipModelOverviewV2.Image.ImageFragments(f2)
        )
    }
}
