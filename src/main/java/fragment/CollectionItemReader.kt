/*
 * Serves as a list item reader. It opens each item as an object and builds a Podcast from its
 * typename and a fragment read by StationModelV2Reader. It throws if either is null, because of
 * the !! assertions.
 */
package fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one podcast of a podcast collection: its typename, then the required
 * PodcastModelOverviewV2 fragment.
 */
object CollectionItemReader : (ResponseReader.ListItemReader) -> PodcastCollectionModelV2.Podcast {
    override fun invoke(reader: ResponseReader.ListItemReader): PodcastCollectionModelV2.Podcast =
        reader.readObject { podcast ->
            PodcastCollectionModelV2.Podcast(
                podcast.readString(PodcastCollectionModelV2.Podcast.FIELDS[0])!!,
                PodcastCollectionModelV2.Podcast.Fragments(
                    podcast.readFragment(PodcastCollectionModelV2.Podcast.Fragments.FIELDS[0], StationModelV2Reader)!!
                )
            )
        }
}
