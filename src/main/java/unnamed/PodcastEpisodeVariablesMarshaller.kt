/*
 * Writes the query's slug as the single string variable slug, matching the $slug:String!
 * declaration in the query document.
 */
package unnamed

import java.io.IOException

class PodcastEpisodeVariablesMarshaller(val query: PodcastEpisodeQuery) : com.apollographql.apollo.api.internal.InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
          writer.writeString("slug", query.slug)
    }
}
