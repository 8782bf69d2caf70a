/*
 * Root mapper for PodcastEpisodeQuery responses. PodcastEpisodeQuery.responseFieldMapper creates a
 * new one on each call, and it turns the root object into PodcastEpisodeQueryData.
 */
package unnamed

class PodcastEpisodeDataMapper : com.apollographql.apollo.api.internal.ResponseFieldMapper<PodcastEpisodeQuery.PodcastEpisodeQueryData> {
  override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): PodcastEpisodeQuery.PodcastEpisodeQueryData {
    // ClipReader runs only when the clip object is present; a null clip yields data whose clip is
    // null.
    val clip = reader.readObject<PodcastEpisodeQuery.ClipSelection>(RESPONSE_FIELDS[0], ClipReader) as PodcastEpisodeQuery.ClipSelection?

    return PodcastEpisodeQuery.PodcastEpisodeQueryData(clip)
  }


  companion object {
    private val RESPONSE_FIELDS: kotlin.Array<com.apollographql.apollo.api.ResponseField> = PodcastEpisodeQuery.PodcastEpisodeQueryData.RESPONSE_FIELDS
  }
}
