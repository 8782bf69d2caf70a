package com.drarerex.android.radio10gold.view.ui

import android.view.View
import androidx.annotation.StringRes

/**
 * Sets a view's content description (read by accessibility services and UI tests): the given
 * description, followed by the value it describes when there is one.
 */
fun setContentDescription(view: View, description: String, value: String?) {
    view.contentDescription = if (value.isNullOrEmpty()) description else "$description $value"
}

fun setContentDescription(view: View, @StringRes descriptionId: Int, value: String?) {
    setContentDescription(view, view.context.getString(descriptionId), value)
}
