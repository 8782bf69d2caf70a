package com.drarerex.android.radio10gold.businesslogic.model

/**
 * The consent group the app's tracking depends on; consented = true grants it up front.
 */
data class ConsentSettings(
    val groupId: String? = null,
    val consented: Boolean? = null
)
