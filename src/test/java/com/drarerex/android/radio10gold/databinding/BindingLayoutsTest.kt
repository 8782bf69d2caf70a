package com.drarerex.android.radio10gold.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.radio538.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * The layouts hold the views that the bindings look up, included layouts bind through their own
     * bindings, and the views inflate with the app theme.
     */
    @Test
    fun layoutsInflateIntoTheirBindings() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)

        val settings = SettingsPanelBinding.bind(inflater.inflate(R.layout.fragment_settings, parent, false))
        assertEquals(R.id.terms, settings.terms.root.id)
        assertSame(settings.cookie.root, settings.cookie.container)
        assertEquals(R.id.developerOptionsContainer, settings.developerOptionsContainer.id)

        val theme = RadioGroupBinding.inflate(inflater, parent, true)
        assertSame(theme.root, parent.getChildAt(0))
        assertEquals(R.id.darkOption, theme.darkOption.root.id)

        val header = PodcastPageHeaderItemBinding.inflate(inflater, parent, false)
        assertSame(header.btnPlay, header.playButton)
        assertEquals(context.getString(R.string.play), header.btnPlay.text.toString())

        val loading = LoadingSectionsBinding.inflate(inflater)
        assertEquals(R.id.tileView13, loading.tileView13.root.id)
    }
}
