/*
 * Builds a ConfigModel either from a ConfigModelV2 fragment or from a brand name and slug, holding
 * its entries as ConfigEntryModel values.
 */
package com.drarerex.android.repositories.models.properties

import androidx.annotation.Keep
import fragment.ConfigModelV2

@Keep
data class ConfigModel(
    val id: String? = null,
    val entries: List<ConfigEntryModel>? = null
) {
    constructor(config: ConfigModelV2?) : this(
        id = config?.id,
        entries = config?.entries.entriesOf()
    )

    /**
     * Creates a config with no id and exactly two entries, BRANDNAME then BRANDSLUG, whose values
     * may be null.
     */
    constructor(brandName: String?, brandSlug: String?) : this(
        entries = listOf(
            ConfigEntryModel(
                ConfigEntryKey.BRANDNAME,
                value = brandName
            ),
            ConfigEntryModel(
                ConfigEntryKey.BRANDSLUG,
                value = brandSlug
            )
        )
    )

    companion object {
        // A null list stays null; each element, null or not, maps to one entry, so a null element
        // or a missing fragment gives an entry with every field null.
        private fun List<ConfigModelV2.Entry?>?.entriesOf(): List<ConfigEntryModel>? = this?.map {
            ConfigEntryModel(
                it?.fragments?.configEntryModelV2
            )
        }
    }
}
