package com.drarerex.android.radio10gold.utils.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.drarerex.android.repositories.models.properties.ImageModel
import com.drarerex.android.repositories.models.properties.ImageType

/**
 * Loads the first image of the given type, or clears the view when there is none.
 */
fun ImageView.setImage(images: List<ImageModel>?, imageType: ImageType) {
    loadImage(images.imageFromType(imageType), imageType)
}

fun ImageView.setImage(url: String?, imageType: ImageType, placeholder: Drawable? = null) {
    loadImage(url, imageType, placeholderDrawable = placeholder)
}
