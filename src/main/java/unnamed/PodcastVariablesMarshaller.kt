/*
 * Writes the query's slug as the single string variable slug, matching $slug:String! in
 * PodcastQuery's document.
 */
package unnamed

import java.io.IOException

class PodcastVariablesMarshaller(val query: PodcastQuery) : com.apollographql.apollo.api.internal.InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
          writer.writeString("slug", query.slug)
    }
}
