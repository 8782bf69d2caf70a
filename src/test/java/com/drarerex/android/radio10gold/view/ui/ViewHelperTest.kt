/*
 * Checks setGone on a Material button built with the app theme. The button stays visible until the
 * main looper runs the queued change, and then it is gone. Its text still matches the literal
 * checked at the end.
 */
package com.drarerex.android.radio10gold.view.ui

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.radio538.R
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ViewHelperTest {

    /** The app's linked resources and theme reach a Material view; the visibility change is posted. */
    @Test
    fun setGoneHidesViewsOnTheMainThreadLater() {
        // Wrapped in AppTheme because Material components expect a Material theme on their
        // context.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val button = MaterialButton(context).apply { text = context.getString(R.string.app_name) }

        setGone(button, null)
        // Still visible straight after the call, since the change is only queued.
        assertEquals(View.VISIBLE, button.visibility)
        ShadowLooper.idleMainLooper()

        assertEquals(View.GONE, button.visibility)
        // Compared with a literal, so this also fails if app_name resolves to other text.
        assertEquals("AppX Radio", button.text)
    }
}
