package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one clip medium; the !! makes a missing fragment throw, so the Medium it returns always
 * holds a fragment. Called with no argument it gives the list-item reader of tag images.
 */
object ClipReader : Function1<ResponseReader, ClipModelOverviewV2.Medium> {
    /**
     * Reads one list item through ArtistNestedReader. The cast throws if another type comes back.
     */
    operator fun invoke(): (ResponseReader.ListItemReader) -> TagModelOverviewV2.Image = { reader: ResponseReader.ListItemReader ->
        reader.readObject(ArtistNestedReader()) as TagModelOverviewV2.Image
    }

    override fun invoke(reader: ResponseReader): ClipModelOverviewV2.Medium {
        val __typename = reader.readString(ClipModelOverviewV2.Medium.FIELDS[0])!!
        val fragments = ClipModelOverviewV2.Medium.Fragments(reader.readFragment(ClipModelOverviewV2.Medium.Fragments.FIELDS[0], FragmentReader4)!!)
        return ClipModelOverviewV2.Medium(__typename, fragments)
    }
}
