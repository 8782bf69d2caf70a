/*
 * Enumerates image kinds; value is only a constructor parameter, not a stored property, so
 * ImageModel finds types by constant name.
 */
package com.drarerex.android.repositories.models.properties

import androidx.annotation.Keep

@Keep
enum class ImageType(value: String) {
    IMAGE("image"),
    LOGO("logo"),
    HEADER("header"),
    LOGOWHITE("logoWhite"),
    IMAGESQUAREFULL("imageSquareFull"),
    BACKGROUND("background"),
    UNDEFINED("undefined"),
    ICON("icon")
}
