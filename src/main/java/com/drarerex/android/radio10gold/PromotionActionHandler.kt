/*
 * Acts on a selected promotion according to its URI. Standard deeplinks go to the deeplink
 * handler, web URLs open in the web view with the promotion title, and other link types do
 * nothing. A promotion without a URI is logged as an error and closed through
 * closePromotionSubject.
 */
package com.drarerex.android.radio10gold

import com.drarerex.android.radio10gold.constants.UriLinkType
import com.drarerex.android.radio10gold.utils.UriHelper
import com.drarerex.android.repositories.models.collection_items.PromotionModel
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

/**
 * Handles the actions for deeplink, url or empty actions for the promotions
 */
class PromotionActionHandler(private val activity: MainActivity): Function<Any, Any> {
    override fun apply(p0: Any): Any {
        (p0 as PromotionModel).apply {
            with(activity.promotionUtils) {
                // Inside run, this refers to the URI.
                uri?.run {
                    when (UriHelper.getUriLinkType(context, this)) {
                        // Deeplink navigation
                        UriLinkType.STANDARD_DEEPLINK -> deeplinkHandler.handleDeeplink(this)
                        // URL link, navigate to the web view
                        UriLinkType.URL -> navigationUtils.navigateToWebView(title, this, true, null, false)
                        else -> { }
                    }
                } ?: run {
                    Timber.e("The action URI for the promotion was null")
                    promotionEvents.closePromotionSubject.onNext(Unit)
                }
            }
        }
        return Unit
    }
}
