/*
 * Root mapper for PodcastQuery responses: it reads the optional podcast field through
 * PodcastReader and wraps the result, possibly null, in PodcastQueryData.
 */
package unnamed

class PodcastDataMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<PodcastQuery.PodcastQueryData> {
  override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): PodcastQuery.PodcastQueryData {
    // Null when the response has no podcast, since the field is declared optional.
    val podcast = reader.readObject<PodcastQuery.PodcastSelection>(RESPONSE_FIELDS[0], PodcastReader) as PodcastQuery.PodcastSelection?

    return PodcastQuery.PodcastQueryData(podcast)
  }


  companion object {
    private val RESPONSE_FIELDS: kotlin.Array<com.apollographql.apollo.api.ResponseField> = PodcastQuery.PodcastQueryData.RESPONSE_FIELDS
  }
}
