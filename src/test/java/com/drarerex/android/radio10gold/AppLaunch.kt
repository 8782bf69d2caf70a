package com.drarerex.android.radio10gold

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowDialog
import com.drarerex.android.radio10gold.view.settings.shownTexts
import stubs.contentserver.ContentServer
import java.io.File
import java.nio.file.Path

/**
 * The start command (README, "Start the app"): does the host's part under Robolectric and no more.
 * It starts the content server stand-in on the ports that the remote config file names, starts the
 * app from the launcher intent, answers the first-start consent banner as a user would, lets the app
 * run, then prints what the main screen shows and the shown texts that overlap, and, with native
 * graphics, saves a screenshot.
 * Not a test: surefire runs it only when it is named (-Dtest=AppLaunch).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080 x 1920 display, the screenshot's size
class AppLaunch {

    companion object {
        private lateinit var server: ContentServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ContentServer(Path.of(ContentServer.DEFAULT_DATA), 8080, 8081, 30000).start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        val deadline = System.currentTimeMillis() + (System.getProperty("launch.seconds") ?: "20").toLong() * 1000
        while (System.currentTimeMillis() < deadline) {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.let {
                println("Consent banner: ${it.getButton(DialogInterface.BUTTON_POSITIVE).text}")
                it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        println("Main screen:")
        activity.findViewById<BottomNavigationView>(com.drarerex.android.radio538.R.id.bottomNavigation)?.menu?.let { menu ->
            println("  tabs: " + (0 until menu.size()).joinToString { menu.getItem(it).title.toString() })
        }
        printScreens(activity.supportFragmentManager, "  ")
        printTexts(root, "  ")
        printOverlaps(root)
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/app-launch.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }
    }

    /** Prints the screens (fragments) that are shown, each above the ones it holds. */
    private fun printScreens(manager: androidx.fragment.app.FragmentManager, indent: String) {
        manager.fragments.filter { it.isVisible }.forEach {
            println("${indent}screen: ${it.javaClass.simpleName}${it.tag?.let { tag -> " ($tag)" } ?: ""}")
            printScreens(it.childFragmentManager, "$indent  ")
        }
    }

    /** Prints each pair of shown texts whose on-screen rects overlap. */
    private fun printOverlaps(root: View) {
        val texts = shownTexts(root)
        texts.forEachIndexed { i, (a, ra) -> texts.drop(i + 1).filter { Rect.intersects(ra, it.second) }.forEach { println("  overlap: $a | ${it.first}") } }
    }

    /** Prints each shown text of the view tree, with the view's id name. */
    private fun printTexts(view: View, indent: String) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
            println("$indent$id: ${view.text}")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it), indent) }
    }
}
