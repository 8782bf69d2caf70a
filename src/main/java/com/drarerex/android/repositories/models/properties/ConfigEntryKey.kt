/*
 * Lists the known configuration keys, each with its string form; ConfigEntryModel resolves keys by
 * upper-cased constant name, so "BrandName" maps to BRANDNAME.
 */
package com.drarerex.android.repositories.models.properties

import androidx.annotation.Keep

@Keep
enum class ConfigEntryKey(val value: String) {
    BRANDNAME("BrandName"),
    BACKGROUNDCOLOR("BackgroundColor"),
    MAINSTATIONSLUG("MainStationSlug"),
    BRANDSLUG("BrandSlug"),
    PRESENTATIONTYPE("PresentationType"),
    SHOWMORE("ShowMore"),
    ROWS("Rows"),
    LISTNUMBER("ListNumber"),
    GIGYAKEY("GigyaKey"),
    CONTACTSTUDIOURL("ContactStudioUrl")
}
