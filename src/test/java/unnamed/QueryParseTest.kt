package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Each query parses a response of its own document through its own parse into the fragment models. */
class QueryParseTest {

    private fun <D : Operation.Data> Operation<D, D, *>.parseResource(name: String): D {
        val json = javaClass.getResourceAsStream("/graphql/$name")!!.use { Buffer().readFrom(it) }
        val response: Response<D> = parse(json)
        assertFalse("errors: ${response.errors}", response.hasErrors())
        return response.data!!
    }

    @Test
    fun tabNavigationParsesItemsWithTheirReferences() {
        val data = TabNavigationQuery("tabs").parseResource("tab-navigation.json")
        val collection = data.collection!!.asNavigationCollection!!
        assertEquals("tabs", collection.slug)
        val (home, podcasts) = collection.navigations!!.navigations!!
        assertEquals("Home", home.title)
        assertEquals("icon", home.images!![0].imageType)
        assertEquals("https://img.example/home.png", home.images!![0].uri)
        assertEquals(listOf("home", "start"), home.slugAliases)
        assertEquals("home", home.reference!!.asOverviewCollection!!.slug)
        assertNull(home.reference!!.asPage)
        assertEquals("podcast-page", podcasts.reference!!.asPage!!.slug)
        assertNull(podcasts.reference!!.asOverviewCollection)
    }

    @Test
    fun overviewParsesSectionsWithTheirCollections() {
        val data = RootScreenOverviewDataQuery("home").parseResource("root-screen-overview.json")
        val overview = data.collection!!.asOverviewCollection!!
        val (stations, podcasts, promotions) = overview.sections!!.map { it!!.fragments.sectionModelV2 }
        assertEquals("Our stations", stations.title)
        assertEquals("presentation", stations.config!![0]!!.fragments.configModelV2.entries!![0]!!.fragments.configEntryModelV2.key)
        val stationRef = stations.references!![0]!!
        assertNull(stationRef.asPodcastCollection)
        val stationCollection = stationRef.asStationCollection!!.fragments.stationCollectionModelV2
        val radioTwo = stationCollection.getStations!!.stations!![1]!!.fragments.stationModelV2
        assertEquals("radio-two", radioTwo.slug)
        assertEquals("MOUNT_POINT", radioTwo.media!![0].fragments.mediaModelV2.source)
        assertEquals("Song radio-two", radioTwo.getPlayouts.playouts!![0].fragments.playoutModelV2.track!!.fragments.trackModelV2.title)
        assertEquals("Show radio-two", radioTwo.schedules[0].fragments.scheduleModelV2.show.fragments.showModelV2.title)
        assertEquals("embed-radio-two", radioTwo.references!![0].asExternalEmbed!!.embedId)
        assertEquals(true, radioTwo.userPreference!!.fragments.userPreferenceModelV2.favourite)
        val podcast = podcasts.references!![0]!!.asPodcastCollection!!.fragments.podcastCollectionModelV2
        assertEquals("podcast-a", podcast.getPodcasts!!.podcasts!![0]!!.fragments.podcastModelOverviewV2.slug)
        val promos = promotions.references!![0]!!.asPromotionCollection!!.fragments.promotionCollectionModelV2
        val (campaign, discover) = promos.getPromotions!!.promotions!!.map { it.fragments.promotionModelOverviewV2 }
        assertEquals("Tickets", campaign.reference!!.asCampaign!!.fragments.campaignModelV2.title)
        assertNull(campaign.reference!!.asOverviewCollection)
        assertEquals("discover", discover.reference!!.asOverviewCollection!!.fragments.overviewCollectionModelV2.slug)
    }

    @Test
    fun pageParsesShowClipAndPlayoutCollections() {
        val data = RootScreenPageDataQuery("discover").parseResource("root-screen-page.json")
        val (shows, clips, playouts) = data.page!!.sections!!.map { it.fragments.sectionModelV2.references!![0]!! }
        val showCollection = shows.asShowCollection!!.fragments.showCollectionModelV2
        assertEquals("show-a", showCollection.getShows!!.shows!![0]!!.fragments.showModelV2.slug)
        assertEquals("radio-one", showCollection.showParent!!.asStation!!.slug)
        val clipCollection = clips.asClipCollection!!.fragments.clipCollectionModelV2
        val clip = clipCollection.clips!!.clips!![0]!!.fragments.clipModelOverviewV2
        assertEquals("MP3", clip.media!![0].fragments.mediaModelV2.source)
        assertEquals(300, clip.progress!!.fragments.progressModelV2.durationLength)
        assertEquals("podcast-a", clip.reference!!.asPodcast!!.slug)
        val playoutCollection = playouts.asPlayoutCollection!!.fragments.playoutCollectionModelV2
        assertEquals("radio-one", playoutCollection.playoutParent.asStation!!.slug)
        assertFalse(playoutCollection.getPlayouts.playouts!![0]!!.fragments.playoutModelV2.currentlyPlaying)
    }

    @Test
    fun collectionParsesTheMatchingInlineFragmentOnly() {
        val data = CollectionQuery("stations").parseResource("collection.json")
        val collection = data.collection!!
        assertNull(collection.asPodcastCollection)
        assertNull(collection.asShowCollection)
        val stations = collection.asStationCollection!!.fragments.stationCollectionModelV2
        assertEquals(listOf("radio-one", "radio-two"), stations.getStations!!.stations!!.map { it!!.fragments.stationModelV2.slug })
    }

    @Test
    fun stationParsesScheduleAndPlayouts() {
        val data = StationPlayoutAndScheduleQuery("radio-one").parseResource("station-playout-and-schedule.json")
        val station = data.station!!
        val schedule = station.schedules[0]!!.fragments.scheduleModelV2
        assertEquals("2026-12-16T20:00:00.000Z", schedule.broadcastStartDate)
        val show = schedule.show.fragments.showModelV2
        assertEquals("Show now", show.title)
        assertEquals("radio-one", show.references!![0]!!.asStation!!.slug)
        assertEquals("#112233", show.config!![0]!!.fragments.configModelV2.entries!![0]!!.fragments.configEntryModelV2.value)
        val (now, before) = station.getPlayouts.playouts!!.map { it.fragments.playoutModelV2 }
        assertTrue(now.currentlyPlaying)
        assertEquals("Artist now", now.track!!.fragments.trackModelV2.artistName)
        assertEquals("cover", now.track!!.fragments.trackModelV2.images!![0]!!.fragments.imageModelV2.imageType)
        assertEquals(181000, before.durationMilliseconds)
    }

    @Test
    fun podcastParsesItsClips() {
        val data = PodcastQuery("podcast-a").parseResource("podcast.json")
        val podcast = data.podcast!!.fragments.podcastModelV2
        assertEquals("NEWEST", podcast.sortType)
        assertEquals(listOf("episode-e1", "episode-e2"), podcast.getClips!!.clips!!.map { it.fragments.clipModelV2.slug })
        val episode = podcast.getClips!!.clips!![1].fragments.clipModelV2
        assertEquals("yt-e2", episode.externalEmbeds!![0]!!.fragments.externalEmbedModel.embedId)
        assertEquals("img-pod-podcast-a", podcast.images!![0].fragments.imageModelV2.id)
        assertEquals("cfg-pod-podcast-a", podcast.config!![0].fragments.configModelV2.id)
        assertEquals("pref-pod-podcast-a", podcast.userPreference!!.fragments.userPreferenceModelV2.id)
    }

    @Test
    fun episodeParsesItsClip() {
        val data = PodcastEpisodeQuery("episode-e1").parseResource("podcast-episode.json")
        val clip = data.clip!!.fragments.clipModelV2
        assertEquals("**Episode e1**", clip.descriptionMarkdown)
        assertEquals("clip-e1", clip.progress!!.fragments.progressModelV2.contentId)
        assertEquals("https://stream.example/clip-e1.m3u8", clip.media!![0]!!.fragments.mediaModelV2.uri)
    }
}
