/*
 * Glide target that sets a loaded drawable as a menu item's icon.
 */
package com.drarerex.android.radio10gold

import android.graphics.drawable.Drawable
import android.view.MenuItem
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Helper class.
 * 
 * Provides loading of icons onto provided [MenuItem].
 */
internal class MenuItemIconTarget (
    private val menuItem: MenuItem
): CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        menuItem.icon = resource
    }

    /**
     * Clearing leaves the current icon in place rather than resetting it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // NO-OP
    }
}
