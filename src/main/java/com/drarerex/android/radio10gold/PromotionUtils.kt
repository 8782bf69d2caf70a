package com.drarerex.android.radio10gold

import android.content.Context
import com.drarerex.android.radio10gold.businesslogic.v2.deeplink.DeeplinkManager
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.view.NavigationManager

/**
 * What a promotion click needs: the context to tell link types apart, the deeplink handler, the
 * navigation to the web view and the promotion events.
 */
class PromotionUtils(
    val navigationUtils: NavigationHelper,
    val context: Context,
    val promotionEvents: NavigationManager,
    val deeplinkHandler: DeeplinkManager
)
