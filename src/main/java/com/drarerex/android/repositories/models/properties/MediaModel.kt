/*
 * Wraps a MediaModelV2 fragment, copying its id and uri and parsing its source string into a
 * MediaSource, or null when absent or unrecognised.
 */
package com.drarerex.android.repositories.models.properties

import android.util.Log
import androidx.annotation.Keep
import com.drarerex.android.repositories.RepositoryFlags
import fragment.MediaModelV2
import java.util.Locale

@Keep
data class MediaModel (
    private val fragment: MediaModelV2,
    val id: String = fragment.id,
    // Unknown source values are logged and mapped to null
    val source: MediaSource? = fragment.source?.let { value ->
        try {
            // Matches constant names after Locale.ROOT upper-casing, so "audio_mp3" gives
            // AUDIO_MP3; valueOf throws on any other name.
            MediaSource.valueOf(value.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            val message = "An unsupported ENUM found: $value for type of: ${MediaSource::class.java}"
            // Logs only when this flag is set; null is returned either way.
            if (RepositoryFlags.loggingEnabled) {
                Log.println(Log.ERROR, "AppXRepository", message)
            }
            null
        }
    },
    val uri: String? = fragment.uri
)
