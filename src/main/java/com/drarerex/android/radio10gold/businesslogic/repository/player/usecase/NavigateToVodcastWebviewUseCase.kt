/*
 * Opens a show's or station's video in the in-app web view, with a URL built from its external
 * embed reference and no progress, and pauses the player before navigating.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import android.content.Context
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.utils.UriHelper
import com.drarerex.android.repositories.models.collection_items.GenericModel

/**
 * Opens the live video of a show or station in the web view; the radio pauses meanwhile.
 */
class NavigateToVodcastWebviewUseCase(private val appXPlayerManager: AppXPlayerManager,
                                      private val navigationHelper: NavigationHelper,
                                      private val context: Context) {
    operator fun invoke(model: GenericModel) {
        // A null URL ends the call early, leaving the player playing and the screen unchanged.
        val url = UriHelper.buildKijkUrl(model.externalEmbedReference, context, null) ?: return
        appXPlayerManager.pause()
        navigationHelper.navigateToWebView(model.title, url, true, null, false)
    }
}
