/*
 * Opens a clip's video in the in-app web view, with a URL built from the clip's external embeds
 * and its current progress, and pauses the player before navigating.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import android.content.Context
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.utils.UriHelper
import com.drarerex.android.repositories.models.collection_items.ClipModel

/**
 * Opens a clip's video in the web view from where the clip was heard; the radio pauses meanwhile.
 */
class NavigateToLiveVideoWebviewUseCase(private val appXPlayerManager: AppXPlayerManager,
                                        private val navigationHelper: NavigationHelper,
                                        private val context: Context) {
    operator fun invoke(model: ClipModel) {
        // When no URL can be built, the call returns before pausing, so playback goes on and no
        // web view opens.
        val url = UriHelper.buildKijkUrl(model.externalEmbeds, context, model.currentProgress()) ?: return
        appXPlayerManager.pause()
        navigationHelper.navigateToWebView(model.title, url, true, null, false)
    }
}
