/*
 * Builds a reader function that turns a response object into a TagModelOverviewV2.Image from its
 * __typename and an ImageModelV2 fragment.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object ArtistNestedReader {
    /**
     * The fragment is read through ImageModelV2Mapper, and either value being absent throws
     * through !!.
     */
    operator fun invoke(): (ResponseReader) -> TagModelOverviewV2.Image = { it: ResponseReader ->
        val f1 = it.readString(TagModelOverviewV2.Image.FIELDS[0])!!
        val f2 = it.readFragment(
            TagModelOverviewV2.Image.Fragments.FIELDS[0],
            ImageModelV2Mapper
        )!! as ImageModelV2
        TagModelOverviewV2.Image(
            f1, TagModelOverviewV2.Image.Fragments(f2)
        )
    }
}
