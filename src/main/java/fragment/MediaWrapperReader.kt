package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object MediaWrapperReader {
    /**
     * Reads __typename, then the MediaModelV2 fragment. Both are required, so a null from either
     * read throws.
     */
    operator fun invoke(): (ResponseReader) -> MediaContainerModel.Medium = { it: ResponseReader ->
        val f1 = it.readString(MediaContainerModel.Medium.fields[0])!!
        val f2 = it.a(
            MediaContainerModel.Medium.MediumFragments.fields[0],
            SubfieldDelegateMapper()
        )!! as MediaModelV2
        MediaContainerModel.Medium(
            f1, MediaContainerModel.Medium.MediumFragments(f2)
        )
    }
}
