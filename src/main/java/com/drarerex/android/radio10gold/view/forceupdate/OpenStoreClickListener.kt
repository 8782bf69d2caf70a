package com.drarerex.android.radio10gold.view.forceupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * The force-update button: opens the app's page in the store app, or in the browser when no store
 * app is installed.
 */
class OpenStoreClickListener(private val fragment: ForceUpdateFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val packageName = fragment.requireContext().packageName
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
