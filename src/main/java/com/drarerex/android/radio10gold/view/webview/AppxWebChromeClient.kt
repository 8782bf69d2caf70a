/*
 * Moves a page's fullscreen view in and out of the activity's decor view, reports loading
 * progress, grants protected-media requests and runs file uploads for AppxWebViewFragment.
 * customView is set by onShowCustomView and cleared by onHideCustomView, and the fragment's
 * callbacks run after each change. An upload keeps the page's callback in fileCallback and
 * launches a chooser through the fragment's launcher. The fragment's result handler answers that
 * callback and clears it.
 */
package com.drarerex.android.radio10gold.view.webview

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Custom WebChromeClient for handling WebView-related events.
 */
class AppxWebChromeClient(
    private val fragment: AppxWebViewFragment,
    private val onProgressComplete: () -> Unit,
    private val onCustomViewShown: () -> Unit,
    private val onCustomViewHidden: () -> Unit
) : WebChromeClient() {

    // File upload callback
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Non-null while a page's fullscreen view is attached to the decor view; it also decides
     * whether a video poster is returned.
     */
    private var customView: View? = null
    private var cameraImagePath: String? = null

    /**
     * Returns a bitmap decoded from the fragment's resources only while a custom view is shown,
     * and null otherwise.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return if (customView == null) {
            null
        } else BitmapFactory.decodeResource(
            fragment.resources,
            2130837573
        )
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        val activity = fragment.activity ?: return
        fun View.forceFinishContentless() {
            // Each assignment replaces the flags rather than adding to them, so one set wins:
            // layout-stable in night mode, light status and navigation bars on API 26+ in day
            // mode, or plain visible on older versions in day mode.
            systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            // Use light system bars unless night mode is active
            @Suppress("MagicNumber")
            if (activity.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
            val decor = rootView as ViewGroup
            decor.removeView(customView)
            customView = null
            onCustomViewHidden()
        }

        activity.window?.decorView?.forceFinishContentless()
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Fires on every update above 90, so 91 and 100 both call onProgressComplete while 90 does
        // not; it can run more than once per page.
        if (newProgress > 90) {
            onProgressComplete()
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        // A second show request while one is active only tears down the current view; the new view
        // is not displayed.
        if (customView != null) {
            onHideCustomView()
            return
        }
        val activity = fragment.activity ?: return
        fun View.forceFinishContentful() {
            customView = view
            val decor = activity.window.decorView.rootView as ViewGroup
            decor.addView(customView)
            systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            // Allow rotation while the custom view is shown
            onCustomViewShown()
        }
        activity.window?.decorView?.forceFinishContentful()
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePath: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        fun provideIntentChooser(): Intent {
            fun handleCameraIntent(cameraIntent: Intent): Intent {
                // The temp file is created before checking for a camera app, so it exists even
                // when none handles the intent; its name is JPEG_, a yyyyMMdd_HHmmss timestamp, an
                // underscore and a random part.
                File.createTempFile(
                    "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + "_",
                    ".jpg",
                    fragment.context?.getExternalFilesDir(null)
                ).also {
                    // Only hand the output file to a camera app that can handle the intent
                    val packageManager = fragment.activity?.packageManager
                    if (packageManager != null && cameraIntent.resolveActivity(packageManager) != null) {
                        cameraImagePath = "file:${it.absolutePath}"
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(it))
                    }
                }

                return cameraIntent
            }

            // The chooser offers any openable document of any MIME type, with the camera capture
            // intent as an extra initial choice.
            return Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(
                    Intent.EXTRA_INTENT, Intent(Intent.ACTION_GET_CONTENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "*/*"
                    }
                )
                putExtra(Intent.EXTRA_TITLE, "Media Chooser")
                putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    arrayOf(
                        handleCameraIntent(
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        )
                    )
                )
            }
        }

        // WebView expects each callback to be answered; an upload still pending is cancelled with
        // null before the new one is stored.
        fileCallback?.onReceiveValue(null)
        fileCallback = filePath
        provideIntentChooser().also { fragment.fileChooserLauncher?.launch(it) }
        return true
    }
}
