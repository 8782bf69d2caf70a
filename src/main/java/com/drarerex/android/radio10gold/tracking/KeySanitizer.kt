/*
 * Turns a name into a key: dashes become underscores, other non-word characters are dropped, and
 * the result is cut to 40 characters.
 */
package com.drarerex.android.radio10gold.tracking

import java.util.regex.Pattern

val KeySanitizer: (name: String) -> String = { key ->
    val noDash = key.replace("-", "_")
    val pattern = Pattern.compile("[^\\w]")
    val alphaNumericString = pattern.matcher(noDash).replaceAll("")
    val endIndex = minOf(alphaNumericString.length, 40)
    alphaNumericString.substring(0, endIndex)
}
