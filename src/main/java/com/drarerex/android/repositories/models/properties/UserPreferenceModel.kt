/*
 * Wraps a UserPreferenceModelV2 fragment as a user's preference for one piece of content. It
 * copies the id and the favourite and notification flags, and parses contentType into a
 * GraphModelType, or null when unrecognised.
 */
package com.drarerex.android.repositories.models.properties

import android.util.Log
import androidx.annotation.Keep
import com.drarerex.android.repositories.RepositoryFlags
import com.drarerex.android.repositories.models.collection_items.GraphModelType
import fragment.UserPreferenceModelV2
import java.util.Locale

@Keep
data class UserPreferenceModel(
    private val fragment: UserPreferenceModelV2,
    val id: String = fragment.id,
    // The user preference selection carries no content id.
    val contentId: String? = null,
    // Unknown type values are logged and mapped to null
    val contentType: GraphModelType? = fragment.contentType.let { value ->
        try {
            // Matches constant names after Locale.ROOT upper-casing. Any name not in
            // GraphModelType makes valueOf throw, which is caught below.
            GraphModelType.valueOf(value.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            val message = "An unsupported ENUM found: $value for type of: ${GraphModelType::class.java}"
            // Logs only when this flag is set; null is returned either way.
            if (RepositoryFlags.loggingEnabled) {
                Log.println(Log.ERROR, "AppXRepository", message)
            }
            null
        }
    },
    var favourite: Boolean? = fragment.favourite,
    var notification: Boolean? = fragment.notification
)
