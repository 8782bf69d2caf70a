/*
 * Robolectric test of AppxWebViewFragment. A local HttpServer serves the page, and the fragment
 * opens with the URL and title in its arguments. The test checks the loaded URL and the title. It
 * then drives the shadow WebView's clients and JavaScript bridge directly, checking how the
 * fragment handles progress, a player message and a mailto link.
 */
package com.drarerex.android.radio10gold.view.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerVodcastSyncHandler
import com.drarerex.android.radio10gold.view.settings.ScreenHost
import com.drarerex.android.radio10gold.view.settings.find
import com.drarerex.android.radio538.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AppxWebViewFragmentTest {

    @org.junit.After
    fun close() = ScreenHost.closeAll()

    // MainActivity sets the player up before any screen opens.
    @org.junit.Before
    fun player() = AppXApp.LOCATOR.applicationComponent.playerProvider.get().initialize()

    @Test
    fun loadsThePageAndHandsItsMessagesOn() {
        // Port 0 lets the system pick a free port; backlog 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A length of 0 makes the body chunked, so its size need not be known up front.
            createContext("/page") { it.sendResponseHeaders(200, 0); it.responseBody.use { b -> b.write("<html>page</html>".toByteArray()) } }
            start()
        }
        val url = "http://127.0.0.1:${server.address.port}/page"
        val host = ScreenHost(R.navigation.webview_navigation, R.id.appxWebViewFragment, Bundle().apply {
            putString(AppxWebViewFragment.WebViewActivityDestinationURL, url)
            putString(AppxWebViewFragment.WebViewActivityTitle, "Privacy")
        })
        val screen = host.screen<AppxWebViewFragment>()
        // The shadow records the loaded URL, the clients and the JavaScript interfaces without a
        // real browser engine.
        val web = shadowOf(screen.find<WebView>(R.id.webView))
        assertEquals(url, web.lastLoadedUrl)
        assertEquals("Privacy", screen.find<TextView>(R.id.pageTitle).text)

        // Reporting 100 percent progress counts as the page having loaded, which hides the loading
        // container.
        web.webChromeClient.onProgressChanged(screen.find(R.id.webView), 100)
        assertEquals(View.INVISIBLE, screen.find<View>(R.id.loadingContainer).visibility)

        (web.getJavascriptInterface("androidWebview") as PlayerVodcastSyncHandler)
            .postMessage("""{"payload":{"eventType":"play"}}""")
        val player = AppXApp.LOCATOR.applicationComponent.playerProvider.get()
        val deadline = System.currentTimeMillis() + 5000
        // The play event reaches the player asynchronously, so the test polls for up to 5000 ms in
        // 20 ms steps before asserting.
        while (player.appXConnectPlayState.value?.first != AppXConnectPlayState.PLAYING && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(AppXConnectPlayState.PLAYING, player.appXConnectPlayState.value?.first)

        val mail = Uri.parse("mailto:studio@example.org")
        // True means the WebView does not load the link itself; the fragment starts an ACTION_VIEW
        // intent instead.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(screen.find(R.id.webView), request(mail)))
        val opened = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to mail, opened.action to opened.data)
        server.stop(0)
    }

    /**
     * A minimal main-frame GET request with a user gesture and no headers, enough for
     * shouldOverrideUrlLoading.
     */
    private fun request(uri: Uri) = object : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
