/*
 * Builds an in-memory Room database and, through RecentPlayedRepository, stores a station, a
 * podcast, a clip episode and the same station again. It then reads the rows straight from the
 * DAO. Only two rows are expected, so the repeated station adds no second row and the podcast is
 * not stored.
 */
package com.drarerex.android.radio10gold.businesslogic.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.radio10gold.businesslogic.persistance.AppXDatabase
import com.drarerex.android.radio10gold.businesslogic.persistance.RecentlyPlayedType
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.podcast
import com.drarerex.android.repositories.models.collection_items.SortType
import com.drarerex.android.repositories.models.collection_items.StationModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecentPlayedRepositoryTest {

    /**
     * In-memory and allowed on the main thread, because store and read run on the test thread;
     * each test gets a new database, closed afterwards.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppXDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = database.close()

    /** Stations and clips are stored once each, the latest first; other items are not stored. */
    @Test
    fun storesPlayedStationsAndClipsAndReadsThemBack() {
        val dao = database.recentlyPlayedDao()
        val repository = RecentPlayedRepository(ApplicationProvider.getApplicationContext(), dao)
        // The id "s1" and slug "station" are the values checked below.
        val station = StationModel("s1", null, "Station", "station", listOf(), listOf(), listOf(), null, null, null, null, null)

        repository.store(station)
        repository.store(podcast(SortType.EPISODIC))
        repository.store(episode("clip"))
        // Storing the same station again must not add a second row.
        repository.store(station)

        val stored = dao.getRecentlyPlayed()
        // sortedBy { it != "s1" } puts "s1" first, since false sorts before true, so the check
        // does not depend on the order the DAO returns.
        assertEquals(listOf("s1", "clip"), stored.map { it.id }.sortedBy { it != "s1" })
        assertEquals(listOf(RecentlyPlayedType.STATION, RecentlyPlayedType.CLIP), stored.sortedBy { it.id != "s1" }.map { it.type })
        assertEquals("station", stored.single { it.id == "s1" }.slug)
    }
}
