package com.drarerex.android.radio10gold.businesslogic.persistance;

/**
 * Kind of a recently played item; only stations and clips are stored.
 */
public enum RecentlyPlayedType {
    STATION,
    CLIP,
    UNKNOWN
}
