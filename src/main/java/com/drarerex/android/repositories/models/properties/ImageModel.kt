/*
 * Converts an image from either a TabNavigationQuery.Image or an ImageModelV2 fragment into one
 * ImageModel, with both constructors sharing the same type lookup.
 */
package com.drarerex.android.repositories.models.properties

import android.util.Log
import androidx.annotation.Keep
import com.drarerex.android.repositories.RepositoryFlags.DebugConfig
import fragment.ImageModelV2
import unnamed.TabNavigationQuery

@Keep
data class ImageModel(
    val id: String?,
    val type: ImageType?,
    val url: String?
) {
    /**
     * Neither source supplies an id here; only the type and uri are taken from the model.
     */
    constructor(model: TabNavigationQuery.Image) : this(
        id = "",
        type = typeOf(model.imageType),
        url = model.uri
    )

    constructor(model: ImageModelV2) : this(
        id = "",
        type = typeOf(model.imageType),
        url = model.uri
    )

    companion object {
        // A null name gives null; otherwise it is upper-cased, so "logoWhite" matches LOGOWHITE,
        // and a name with no matching constant gives null, logged only when DebugConfig is
        // enabled.
        private fun typeOf(name: String?): ImageType? {
            name ?: return null
            return try {
                ImageType.valueOf(name.uppercase())
            } catch (e: Exception) {
                val message = "An unsupported ENUM found: $name for type of: ${ImageType::class.java}"
                if (DebugConfig.isEnabled) {
                    Log.println(Log.ERROR, "AppXRepository", message)
                }
                null
            }
        }
    }
}
