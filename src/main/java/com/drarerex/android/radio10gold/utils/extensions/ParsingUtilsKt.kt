package com.drarerex.android.radio10gold.utils.extensions

import android.graphics.Color
import android.net.Uri
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * For example, "a/b/show?x=1&y=2" gives ("show", {x=1, y=2}). A repeated key keeps its first
 * value, and parse errors leave params empty.
 */
internal fun String.parseUrlWithParams(): Pair<String, HashMap<String, String>> {
    var baseUrl = split("/").last()
    baseUrl = baseUrl.split("?").first()
    val params = HashMap<String, String>()
    try {
        val uri: Uri? = Uri.parse(this)
        uri?.queryParameterNames?.forEach {
            val value = uri.getQueryParameter(it) as String
            params[it] = value
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return Pair(baseUrl, params)
}

/**
 * The input needs milliseconds and a literal Z. Any parse failure returns null.
 */
internal fun parseClipDate(dateString: String): DateTime? {
    return try {
        DateTime.parse(dateString, DateTimeFormat.forPattern(DATE_PATTERN).withZoneUTC())
            .withZone(DateTimeZone.getDefault())
    } catch (e: Exception) {
        Timber.e("Failed to parse Clip date: $dateString")
        null
    }
}

/**
 * Null or unparsable input yields Color.TRANSPARENT, which is 0.
 */
internal fun parseHexColor(hex: String?): Int {
    var color = Color.TRANSPARENT
    hex?.let {
        try {
            color = Color.parseColor(hex)
        } catch (e: Exception) {
            Timber.e("Error parsing hex color: $hex")
        }
    }
    return color
}

/**
 * An ISO-8601 date (e.g. a publish date) as a DateTime, or null when it does not parse.
 */
fun String.toDateTime(): DateTime? = try {
    DateTime(this)
} catch (e: IllegalArgumentException) {
    Timber.e("Failed to parse date: $this")
    null
}

/**
 * A date in the clip date pattern as a DateTime, or null when it does not parse.
 */
fun String.toTimeStamp(): DateTime? = parseClipDate(this)
