/*
 * Injects the consent JavaScript, read once from ConsentManager2 when the client is built, at page
 * start, page finish and every navigation check, and reports each page start to pageStartedAction.
 */
package com.drarerex.android.radio10gold.view.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.drarerex.android.radio10gold.businesslogic.v2.consent.ConsentManager2

class AppxWebViewClient(
	private val pageStartedAction: () -> Unit
) : WebViewClient() {

	private val consentScript: String? = ConsentManager2.sdk?.getOTConsentJSForWebView()

	private fun WebView?.injectConsentScript(): WebView? {
		this?.evaluateJavascript(
			"javascript:${consentScript}",
			null
		)
		return this
	}

	override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
		view?.injectConsentScript()
		super.onPageStarted(view, url, favicon)
		pageStartedAction()
	}
	override fun onPageFinished(view: WebView, url: String) {
		view.injectConsentScript()
		super.onPageFinished(view, url)
	}

	@Suppress("DEPRECATION")
	override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
		view?.injectConsentScript()
		if (request == null) return true
		// A missing request or URL blocks the load; a URL starting with http, including https,
		// stays in the WebView by returning false, and anything else goes to an ACTION_VIEW
		// activity and counts as handled.
		val uri: String = request.url?.toString() ?: return true
		// Non-http links are handed to other apps
		return if (!uri.startsWith("http")) {
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
			try {
				view?.context?.startActivity(intent)
			} catch (ex: java.lang.Exception) { }
			true
		} else {
			false
		}
	}
}
