package com.drarerex.android.radio10gold.businesslogic.persistance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One recently played station or clip, keyed by its id, so playing it again only moves its
 * timestamp (epoch seconds).
 */
@Entity(tableName = "recently_played")
public class RecentlyPlayedGeneric {
    public int timestamp;

    @PrimaryKey
    @NonNull
    public String id;

    @Nullable
    public String slug;

    @NonNull
    public RecentlyPlayedType type;

    public RecentlyPlayedGeneric(int timestamp, @NonNull String id, @Nullable String slug, @NonNull RecentlyPlayedType type) {
        this.timestamp = timestamp;
        this.id = id;
        this.slug = slug;
        this.type = type;
    }
}
