package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one show image: its typename, then the required ImageModelV2 fragment.
 */
object CollectionRefMapper : (ResponseReader) -> ShowFragment.Image {
    /**
     * Throws NullPointerException when the image fragment is absent.
     */
    override fun invoke(reader: ResponseReader): ShowFragment.Image {
        val __typename = reader.readString(ShowFragment.Image.FIELDS[0])!!
        val imageModelV2 = reader.readFragment(ShowFragment.Image.Fragments.FIELDS[0]) { reader ->
            ImageModelV2Mapper(reader)
        }!!
        return ShowFragment.Image(
            __typename,
            ShowFragment.Image.Fragments(imageModelV2)
        )
    }
}
