/*
 * Builds a reader function that turns a response object into a ClipModelOverviewV2.Image from its
 * __typename and an ImageModelV2 fragment.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ImageWrapperReader {
    /**
     * The fragment is read through ImageReader, and a missing typename or fragment throws via !!.
     */
    operator fun invoke(): (ResponseReader) -> ClipModelOverviewV2.Image = { it: ResponseReader ->
        val f1 = it.readString(ClipModelOverviewV2.Image.FIELDS[0])!!
        val f2 = it.readFragment(
            ClipModelOverviewV2.Image.Fragments.FIELDS[0],
            ImageReader
        )!! as ImageModelV2
        ClipModelOverviewV2.Image(
            f1, ClipModelOverviewV2.Image.Fragments(f2)
        )
    }
}
