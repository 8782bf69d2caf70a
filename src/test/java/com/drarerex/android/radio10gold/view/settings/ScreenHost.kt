package com.drarerex.android.radio10gold.view.settings

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.drarerex.android.radio10gold.AppXApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Hosts a navigation graph in an activity, as MainActivity does, starting at the given destination,
 * and hands its controller to the app's NavigationHelper.
 */
class ScreenHost(
    graph: Int,
    start: Int,
    args: Bundle? = null,
    activityClass: Class<out FragmentActivity> = AppCompatActivity::class.java
) {
    val activity: FragmentActivity = track(Robolectric.buildActivity(activityClass).setup()).get()
    val host = NavHostFragment()
    val nav get() = host.navController

    init {
        AppXApp.appCompatDelegate = activity as? AppCompatActivity
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        nav.setGraph(nav.navInflater.inflate(graph).apply { setStartDestination(start) }, args)
        AppXApp.LOCATOR.applicationComponent.utilsProvider.get().navControllerLiveData.value = nav
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> screen(): T = host.childFragmentManager.primaryNavigationFragment as T

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    companion object {
        private val opened = mutableListOf<ActivityController<*>>()

        /** Keeps the activity to be destroyed after the test, so a night mode change elsewhere can't reach it. */
        fun <T : Activity> track(controller: ActivityController<T>) = controller.also { opened += it }

        fun closeAll() {
            opened.forEach { runCatching { it.pause().stop().destroy() } }
            opened.clear()
        }
    }
}

fun <T : android.view.View> Fragment.find(id: Int): T = requireView().findViewById<T>(id)!!

/** Each shown text under the view, with its rect on screen. */
fun shownTexts(root: android.view.View): List<Pair<CharSequence, Rect>> {
    val texts = mutableListOf<Pair<CharSequence, Rect>>()
    fun collect(view: android.view.View) {
        val rect = Rect()
        if (!view.isShown) return
        if (view is android.widget.TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(rect)) texts += view.text to rect
        if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
    }
    collect(root)
    return texts
}

/** Fails when two shown texts under the view overlap or touch side by side on screen. */
fun assertTextsApart(root: android.view.View) {
    val texts = shownTexts(root)
    assertTrue("no texts shown", texts.isNotEmpty())
    texts.forEachIndexed { i, (a, rect) ->
        texts.drop(i + 1).forEach { (b, other) -> assertFalse("$a touches $b", Rect.intersects(Rect(rect).apply { inset(-1, 0) }, other)) }
    }
}

/** Polls until the condition holds, letting the main thread take its news; fails after ten seconds. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
