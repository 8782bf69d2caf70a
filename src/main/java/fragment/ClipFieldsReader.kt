/*
 * Builds a Clip from a response object by reading __typename and wrapping a ClipModelV2 fragment.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader
import fragment.PodcastModelV2.Clip
import fragment.PodcastModelV2.Clip.ClipFragments

object ClipFieldsReader : Function1<ResponseReader, Clip> {

    override fun invoke(reader: ResponseReader): Clip {
        val __typename = reader.readString(Clip.FIELDS.get(0))!!
        // A null fragment fails at the !! operator, and any other model type fails the cast.
        val clipModelV2 = reader.readFragment(ClipFragments.FIELDS.get(0), ModelReader())!! as ClipModelV2
        return Clip(__typename, ClipFragments(clipModelV2))
    }
}
