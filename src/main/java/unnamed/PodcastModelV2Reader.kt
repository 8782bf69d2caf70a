/*
 * Function-typed wrapper that passes the reader to PodcastModelV2.PodcastMapper, so PodcastReader
 * can hand it to readFragment.
 */
package unnamed

import fragment.PodcastModelV2

object PodcastModelV2Reader: Function1<com.apollographql.apollo.api.internal.ResponseReader, PodcastModelV2> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): PodcastModelV2 = PodcastModelV2.PodcastMapper(reader)
}
