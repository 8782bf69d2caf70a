package unnamed

import java.io.IOException

/**
 * Writes slug under the same key the variables map uses.
 */
class PodcastEpisodeVariablesMarshaller(val query: PodcastEpisodeQuery) : com.apollographql.apollo.api.internal.d {
    @Throws(IOException::class)
    override fun a(writer: com.apollographql.apollo.api.internal.e) {
          writer.a("slug", query.slug)
    }
}
