/*
 * Reads a ClipModelV2.Medium by taking its type name and one fragment from ModelFragmentReader,
 * then wraps that fragment as MediaModelV2 in Medium.Fragments.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

enum class PromotionCollectionReader : (ResponseReader) -> ClipModelV2.Medium {

    INSTANCE;

    override fun invoke(reader: ResponseReader): ClipModelV2.Medium {
        val __typename = reader.readString(ClipModelV2.Medium.fields[0])!!
        // A missing fragment throws NullPointerException, and one of any other class throws
        // ClassCastException.
        val mediumFragments =
            reader.readFragment(ClipModelV2.Medium.Fragments.fields[0], ModelFragmentReader)!! as MediaModelV2

        return ClipModelV2.Medium(
            __typename,
            ClipModelV2.Medium.Fragments(mediumFragments)
        )
    }
}
