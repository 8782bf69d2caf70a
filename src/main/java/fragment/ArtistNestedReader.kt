package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ArtistNestedReader {
    /**
     * Both the type name and the ImageModelV2 fragment are required. A null throws, and a wrong
     * type fails the cast.
     */
    operator fun invoke(): (ResponseReader) -> ImageContainerModel.Image = { it: ResponseReader ->
        val f1 = it.readString(ImageContainerModel.Image.fields[0])!!
        val f2 = it.a(
            ImageContainerModel.Image.Fragments.fields[0],
            ContainerImageReader()
        )!! as ImageModelV2
        ImageContainerModel.Image(
            f1, ImageContainerModel.Image.Fragments(f2)
        )
    }
}
