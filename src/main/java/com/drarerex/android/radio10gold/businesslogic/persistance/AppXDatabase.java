/*
 * Gives the whole app one Room database for recently played items, built on first request and
 * reused afterwards.
 */
package com.drarerex.android.radio10gold.businesslogic.persistance;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's local database: the recently played stations and clips.
 */
@Database(entities = {RecentlyPlayedGeneric.class}, version = 1, exportSchema = false)
public abstract class AppXDatabase extends RoomDatabase {

    // Volatile, so threads that read it outside the lock see the built instance.
    private static volatile AppXDatabase instance;

    public abstract RecentlyPlayedDao recentlyPlayedDao();

    public static AppXDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppXDatabase.class) {
                // Checked again under the lock, since another thread may have built it while this
                // one waited.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppXDatabase.class, "appx_database").build();
                }
            }
        }
        return instance;
    }
}
