/*
 * Loads an image URL into an ImageView with Glide, sized to the view. For the two image hosts
 * named in the condition, size, fit, quality and format go into the URL's query. For any other
 * URL, Glide resizes to the view instead. A null or empty URL only shows the placeholder, or
 * clears the view.
 */
package com.drarerex.android.radio10gold.utils.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.drarerex.android.repositories.models.properties.ImageType

fun ImageView.loadImage(
    url: String?,
    imageType: ImageType?,
    jpgFormat: Boolean = false,
    quality: Int = 100,
    requestOptions: RequestOptions = RequestOptions(),
    placeholderDrawable: Drawable? = null,
    addSizeToUrl: Boolean = true,
) {
    if (url.isNullOrEmpty()) {
        if (placeholderDrawable != null) {
            setImageDrawable(placeholderDrawable)
        } else {
            setImageDrawable(null)
        }
        return
    }

    // A negative layout size means MATCH_PARENT or WRAP_CONTENT, so the measured size is used.
    // That is 0 before layout, which would add w=0 to the URL.
    val currentWidth: Int = if (layoutParams.width < 0) measuredWidth else layoutParams.width
    val currentHeight: Int = if (layoutParams.height < 0) measuredHeight else layoutParams.height

    var finalUrl: String = url
    var finalRequestOptions: RequestOptions = requestOptions
    if (!finalUrl.contains("images.ctfassets.net") && !finalUrl.contains("ctfimages.media.example")) {
        finalRequestOptions = finalRequestOptions.override(currentWidth, currentHeight).downsample(DownsampleStrategy.AT_LEAST)
    } else if (imageType != null) {
        // Only IMAGE and IMAGESQUAREFULL URLs without a query get one started here. Other types
        // without a '?' get no size parameters at all.
        if (!finalUrl.contains("?") && (imageType == ImageType.IMAGE || imageType == ImageType.IMAGESQUAREFULL)) {
            finalUrl = "$finalUrl?f=center&fit=fill"
        }
        if (finalUrl.contains("?")) {
            when (imageType) {
                // Logos get only a width; for example, "a?x=1" becomes "a?x=1&w=300" for a 300 px
                // wide view.
                ImageType.LOGO, ImageType.LOGOWHITE -> finalUrl = "$finalUrl&w=$currentWidth"
                else -> {
                    if (addSizeToUrl) finalUrl = "$finalUrl&w=$currentWidth&h=$currentHeight"
                    if (!finalUrl.contains("fit=")) finalUrl = "$finalUrl&fit=fill"
                    // The default quality of 100, or any value outside 1..99, adds no q parameter;
                    // quality 80 adds "&q=80".
                    if (!finalUrl.contains("q=") && quality in 1..99) finalUrl = "$finalUrl&q=$quality"
                    if (jpgFormat) finalUrl = "$finalUrl&fm=jpg"
                }
            }
        }
    }

    // DATA caches the source bytes on disk, keyed by finalUrl, so each size variant of a URL is
    // cached separately.
    Glide.with(context).load(finalUrl)
            .apply(finalRequestOptions)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(placeholderDrawable)
            .into(this)
}
