package unnamed

import fragment.PodcastModelV2

object PodcastModelV2Reader: kotlin.jvm.internal.l(1), kotlin.jvm.functions.l<com.apollographql.apollo.api.internal.j, PodcastModelV2> {
    /**
     * Passes the reader straight to PodcastModelV2.Mapper.read. PodcastReader uses it for the
     * fragment.
     */
    override fun invoke(reader: com.apollographql.apollo.api.internal.j): PodcastModelV2 = PodcastModelV2.Mapper.read(reader)
}
