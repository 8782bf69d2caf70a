/*
 * Reads a podcast overview object from a response, taking fields in the order of
 * PodcastModelOverviewV2.fields. It hands userPreference to ReferenceFragmentReader and each image
 * to BannerReader.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object StationModelV2Reader : (ResponseReader) -> PodcastModelOverviewV2 {

    override fun invoke(it: ResponseReader) = it.run {
        val fields = PodcastModelOverviewV2.fields
        val __typename = readString(fields[0])!!
        // The cast requires fields[1] to be declared as a custom-type field; otherwise it throws
        // ClassCastException before the id is read.
        val id = readCustomType<kotlin.String>(fields[1] as ResponseField.CustomTypeField)!!
        val slug = readString(fields[2])!!
        val title = readString(fields[3])!!
        // author, userPreference and images are passed on without !!, unlike the first four
        // values, which throw NullPointerException when absent.
        val author = readString(fields[4])
        val userPreference = readObject(fields[5], ReferenceFragmentReader)
        val images = readList(
                fields[6],
                BannerReader
        )

        PodcastModelOverviewV2(
                __typename = __typename,
                id = id,
                slug = slug,
                title = title,
                author = author,
                userPreference = userPreference,
                images = images
        )
    }
}
