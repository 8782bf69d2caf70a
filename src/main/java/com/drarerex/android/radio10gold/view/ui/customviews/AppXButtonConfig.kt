/*
 * Holds optional text, colours, left icon and border colour for a button; every field defaults to
 * null.
 */
package com.drarerex.android.radio10gold.view.ui.customviews

data class AppXButtonConfig(
    val text: String? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null,
    val leftIcon: Int? = null,
    val borderColor: String? = null
)
