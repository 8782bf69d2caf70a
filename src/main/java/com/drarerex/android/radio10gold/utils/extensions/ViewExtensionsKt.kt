package com.drarerex.android.radio10gold.utils.extensions

import android.view.View
import androidx.annotation.StringRes

/**
 * Sets the content description from a string resource with one %s, filled with value.
 */
fun View.setFormattedDescription(@StringRes descriptionId: Int, value: String?) {
    contentDescription = context.getString(descriptionId, value ?: "")
}
