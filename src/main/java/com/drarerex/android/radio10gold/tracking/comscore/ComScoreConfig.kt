/*
 * Holds the fixed ComScore label map for the given context, keyed by AppXComScoreKey strings.
 */
package com.drarerex.android.radio10gold.tracking.comscore

import android.content.Context

class ComScoreConfig(
    val context: Context
) {
    /**
     * linkedMapOf keeps insertion order, so iteration follows this listing. The map is mutable,
     * and IdfaCallback later adds the IDFA entry, which is placed at the end. The stored context
     * is not read in this class.
     */
    val params = linkedMapOf(
        // Client id
        AppXComScoreKey.PUBLISHER_ID.key to "YOUR_PUBLISHER_ID",

        // App ComScore Constants
        AppXComScoreKey.NB_01.key to "ExampleMedia",
        AppXComScoreKey.NB_02.key to "ExampleMedia",
        AppXComScoreKey.NB_11.key to "app",
        AppXComScoreKey.NB_12.key to "APPX Android app",
        AppXComScoreKey.NB_22.key to "n",
        AppXComScoreKey.NB_23.key to "n",
        AppXComScoreKey.NB_25.key to "APPX",
        AppXComScoreKey.NB_27.key to "Beeld en Geluid",
        AppXComScoreKey.NB_29.key to "general",
        AppXComScoreKey.NS_SITE.key to "total",
        AppXComScoreKey.REPLICA_EDITION_OPENED.key to "0",
        AppXComScoreKey.CONSENT_STATUS.key to "",
        AppXComScoreKey.HOME_PAGE.key to "0",
        AppXComScoreKey.AUTHENTICATED_USER.key to "0"
    )
}
