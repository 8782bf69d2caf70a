package com.drarerex.android.radio10gold

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

/**
 * Helper object. Used for formatting the dates using the [DateTime] and
 * [DateTimeFormat].
 */
internal object DateFormatter {
    /**
     * Parses the passed [dateTime] and formats it with the given [DateTimeFormat] pattern.
     *
     * In case the parsing fails, an empty string is returned.
     *
     * @param dateTime The date string to parse.
     * @param dateTimeFormat The pattern to return the date string in. Based on the
     * [DateTimeFormat].
     */
    fun formatDate(dateTime: String, dateTimeFormat: String?): String {
        return try {
            // A date string that will not parse, or a null or invalid pattern, throws and falls
            // into the catch.
            DateTime(dateTime).toString(DateTimeFormat.forPattern(dateTimeFormat))
        } catch (e: Exception) {
            // Callers get an empty string instead of an exception, so a blank result means the
            // input could not be formatted.
            Timber.e("Parsing the response date $dateTime failed! error: $e")
            ""
        }
    }
}
