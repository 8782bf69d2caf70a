package com.drarerex.android.radio10gold.businesslogic.persistance;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.drarerex.android.repositories.models.collection_items.GenericModel;

import java.util.List;

@Dao
public abstract class RecentlyPlayedDao {

    /**
     * Stores the row built for the played item; an item played before gets the new row.
     */
    public void insert(GenericModel item, RecentlyPlayedGeneric recentlyPlayed) {
        insertRecentlyPlayed(recentlyPlayed);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertRecentlyPlayed(RecentlyPlayedGeneric recentlyPlayed);

    /**
     * The stored items, the most recently played first.
     */
    @Query("SELECT * FROM recently_played ORDER BY timestamp DESC")
    public abstract List<RecentlyPlayedGeneric> getRecentlyPlayed();
}
