/*
 * Robolectric test of AppXPlayButton's states. A plain Activity holds a themed LinearLayout, and
 * button() adds sized buttons to it so they are attached to a window. Each state is then checked
 * for clickability, animation, content description and visibility.
 */
package com.drarerex.android.radio10gold.view.ui.customviews

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.drarerex.android.radio538.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppXPlayButtonTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity, context and row.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = ContextThemeWrapper(activity, R.style.AppTheme)
    /**
     * setContentView attaches the row, giving every added button a window.
     */
    private val row = LinearLayout(context).also { activity.setContentView(it) }

    /** A button as the player screen holds it, attached to a window. */
    private fun button(size: AppXPlayButtonSize) =
        AppXPlayButton(context, Robolectric.buildAttributeSet().build()).apply {
            // The size is set first because the content description depends on it.
            setButtonSize(size)
            row.addView(this)
        }

    /** Loading spins and ignores taps; pause is described for its size; an error hides the button. */
    @Test
    fun buttonFollowsThePlayState() {
        val mini = button(AppXPlayButtonSize.MINI)

        mini.setButtonState(AppXPlayButtonState.LOADING)
        assertFalse(mini.isClickable)
        // Loading starts an animation on the button.
        assertNotNull(mini.animation)

        mini.setButtonState(AppXPlayButtonState.PAUSE)
        // Idled so the posted state change runs before the checks.
        ShadowLooper.idleMainLooper()
        assertTrue(mini.isClickable)
        assertEquals(View.VISIBLE, mini.visibility)
        assertEquals(context.getString(R.string.descMiniButtonPause), mini.contentDescription)

        val expanded = button(AppXPlayButtonSize.EXPANDED)
        expanded.setButtonState(AppXPlayButtonState.PLAY)
        // The expanded size uses its own description string.
        assertEquals(context.getString(R.string.descExpandedButtonPlay), expanded.contentDescription)

        expanded.setButtonState(AppXPlayButtonState.ERROR)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, expanded.visibility)
    }
}
