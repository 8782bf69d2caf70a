/*
 * Builds and classifies URIs for the app. It assembles an embedded video player URL with a token
 * and an optional start offset. It makes an android.resource URI from a resource id. It sorts
 * links into deep links, https URLs allowed by remote configuration, and invalid links.
 */
package com.drarerex.android.radio10gold.utils

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.AnyRes
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.constants.UriLinkType
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.properties.ExternalEmbedModel
import java.util.regex.Pattern

object UriHelper {

    fun buildKijkUrl(embed: ExternalEmbedModel?, context: Context, seekToPosition: Int?): String? {
        // A missing embed gives a null URL rather than an exception.
        embed ?: return null
        // The base already holds autoplay=1, so the parameters below are appended after it. With
        // embedId "abc" and position 30, the query ends in "&video=abc&token=…&start=30".
        val baseUri = Uri.parse("https://embed.kijk.nl/?&autoplay=1")
        return baseUri
            .buildUpon()
            .appendQueryParameter("video", embed.embedId)
            .appendQueryParameter("token", context.getString(R.string.kijk_token))
            .apply {
                // When seekToPosition is null, the start parameter is left out and playback begins
                // at the start.
                seekToPosition?.let {
                    appendQueryParameter("start", it.toString())
                }
            }
            .build()
            .toString()
    }

    /**
     * The getResource… lookups throw NotFoundException when the id does not belong to any
     * resource.
     */
    @Throws(Resources.NotFoundException::class)
    fun Context.getUriToDrawable(@AnyRes drawableId: Int): Uri {
        val imageUri = StringBuilder()
            .append(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .append("://")
            .append(resources.getResourcePackageName(drawableId))
            .append("/")
            .append(resources.getResourceTypeName(drawableId))
            .append("/")
            .append(resources.getResourceEntryName(drawableId))
            .toString()
        return Uri.parse(imageUri)
    }


    fun getUriLinkType(context: Context, link: String): UriLinkType {
        return when {
            // The deep link scheme is checked first, so it wins even if the scheme itself were
            // https.
            link.startsWith(context.getString(R.string.deep_link_scheme)) -> {
                UriLinkType.STANDARD_DEEPLINK
            }
            link.startsWith("https://") -> {
                // Patterns come from the remote config environment for the current theme mode.
                // They are compiled on every call, and matches() requires the whole link to match,
                // not just a part of it.
                val result = AppXApp.LOCATOR.appXRemoteConfig.appXEnvironments[AppXApp.themeMode].urlPatterns.any {
                    Pattern.compile(it).matcher(link).matches()
                }
                if (result) {
                    UriLinkType.URL
                } else {
                    UriLinkType.INVALID_URL
                }
            }
            else -> {
                UriLinkType.INVALID_URL
            }
        }
    }
}
