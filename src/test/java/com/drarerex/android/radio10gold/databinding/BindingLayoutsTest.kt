package com.drarerex.android.radio10gold.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.radio10gold.view.ui.behavior.PlayerBottomSheetBehavior
import com.drarerex.android.radio538.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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

        // The main screen: the player sheet takes the app's bottom-sheet behaviour, the helpers'
        // names reach the same views.
        val main = ActivityMainBinding.inflate(inflater)
        assertTrue(BottomSheetBehavior.from(main.playerNestedScrollView) is PlayerBottomSheetBehavior)
        assertSame(main.playerNestedScrollView, main.playerContainer)
        assertSame(main.clPlayer, main.playerNestedScrollView.parent)
        assertEquals(R.id.navHostContainer, main.fragmentContainer.id)

        // The player panel: the mini player above the expanded player, the custom views included.
        val player = PlayerScreenBinding.inflate(inflater, parent, false)
        assertSame(player.miniPlayerContainer.parent, player.root)
        assertSame(player.expandedPlayerViewPager.parent, player.expandedPlayerSwitcherContentWrapper)
        assertEquals(R.id.miniAppxPlayButton, player.miniAppxPlayButton.id)
        assertEquals(R.id.connectedDevicesPlayer, player.connectedDevicesPlayer.id)

        val settings = SettingsPanelBinding.bind(inflater.inflate(R.layout.fragment_settings, parent, false))
        assertEquals(R.id.terms, settings.terms.root.id)
        assertSame(settings.cookie.root, settings.cookie.container)

        val theme = RadioGroupBinding.inflate(inflater, parent, true)
        assertSame(theme.root, parent.getChildAt(0))
        assertEquals(R.id.darkOption, theme.darkOption.root.id)

    }
}
