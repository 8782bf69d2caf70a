/*
 * Builds a ClipModelOverviewV2.ExternalEmbed from a response object. It first reads the required
 * __typename, then the embedded fragment through ExternalEmbedModelReader, and wraps that fragment
 * in Fragments.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsStationReader : (ResponseReader) -> ClipModelOverviewV2.ExternalEmbed {
    override fun invoke(reader: ResponseReader): ClipModelOverviewV2.ExternalEmbed {
        val fields = ClipModelOverviewV2.ExternalEmbed.FIELDS
        // The !! here and on the fragment means a missing value throws a NullPointerException.
        val typename = reader.readString(fields[0])!!
        val externalEmbedModel = reader.readFragment(
            ClipModelOverviewV2.ExternalEmbed.Fragments.FIELDS[0],
            ExternalEmbedModelReader
        )!!
        val fragments = ClipModelOverviewV2.ExternalEmbed.Fragments(externalEmbedModel)

        return ClipModelOverviewV2.ExternalEmbed(typename, fragments)
    }
}
