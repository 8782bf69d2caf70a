/*
 * Holds playback progress for one content item, and can be built directly from a ProgressModelV2
 * fragment.
 */
package com.drarerex.android.repositories.models.properties

import androidx.annotation.Keep
import fragment.ProgressModelV2

@Keep
data class ProgressModel(
    val id: String,
    val contentID: String?,
    val totalDuration: Int?,
    val currentProgress: Int?,
    val completed: Boolean? = null,
    var updatedAt: String? = null
) {
    /**
     * Maps contentLength to totalDuration and durationLength to currentProgress.
     */
    constructor (fragment: ProgressModelV2): this(fragment.id, fragment.contentId, fragment.contentLength, fragment.durationLength, fragment.completed, fragment.updatedAt as String?)
}
