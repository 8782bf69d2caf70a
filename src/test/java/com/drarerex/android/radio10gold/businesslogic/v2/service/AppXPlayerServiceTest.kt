/*
 * Takes AppXPlayerService through one life: started through ServiceControl, built with
 * Robolectric, a one-clip podcast played and paused, the notification dismissed, and the service
 * destroyed. The player gets a PlaybackRequest built from JSON and is then controlled through the
 * session callback. After each command, settle waits out the notification stream, so the session
 * state and the foreground notification can be read. The started service, the foreground status
 * and the stopped service are read through Robolectric shadows.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.service

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat
import androidx.test.core.app.ApplicationProvider
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.v2.player.FakeDevice
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collections.ClipCollectionModel
import com.drarerex.android.repositories.models.collections.CollectionType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The media service: session, foreground notification, transport controls and stopping.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppXApp::class)
class AppXPlayerServiceTest {

    // The notification stream takes the last of a burst after 200 ms, off the main thread.
    private fun settle() {
        // The first idle runs the main-thread work that the last command queued.
        ShadowLooper.idleMainLooper()
        // 400 ms is twice the 200 ms window, so the last notification of the burst has been built
        // off the main thread.
        Thread.sleep(400)
        // The second idle delivers what that background work posted back to the main thread.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun sessionNotificationAndControls() {
        val app = ApplicationProvider.getApplicationContext<AppXApp>()
        val device = FakeDevice()
        AppXApp.applicationComponent.appxConnectProvider.get().switchDevice(device)
        // The flag is static, so it is set to false before the start that the next assertion
        // checks.
        AppXPlayerService.running = false
        AppXPlayerService.ServiceControl.startPlayerService(app)
        ShadowLooper.idleMainLooper()
        // Robolectric only records the start intent and does not run the service, so the instance
        // is built by hand below.
        assertEquals(AppXPlayerService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        // Robolectric drops the platform media router's shared state between tests; asking for the
        // service sets it up again for the route callback the service adds.
        app.getSystemService(Context.MEDIA_ROUTER_SERVICE)
        // create() runs onCreate only; the controller is kept so that destroy can be called at the
        // end.
        val controller = Robolectric.buildService(AppXPlayerService::class.java).create()
        val service = controller.get()
        val session = service.mediaSession!!
        assertNotNull(service.sessionToken)
        // A foreground notification is already there right after onCreate, before anything plays.
        assertNotNull(shadowOf(service).lastForegroundNotification)

        val player = service.appXPlayerManager
        // One CLIP with a single AUDIO_MP3 media entry; the .invalid domain never resolves.
        val clip = Gson().fromJson("""{"id":"c1","type":"CLIP","title":"Episode One","slug":"episode-one","images":[],"configs":[],
            "parentConfigs":[],"media":[{"id":"m","source":"AUDIO_MP3","uri":"https://audio.invalid/one.mp3"}]}""", ClipModel::class.java)
        // The playout holds the clip at index 0, which playItem(0) selects.
        player.setCurrentPlayout(PlaybackRequest(ClipCollectionModel("Podcast", "podcast", CollectionType.CLIPCOLLECTION, listOf(clip), false), "Podcast"))
        player.playItem(0)
        // The callback the service registers on its session.
        val controls = service.MediaSessionCallback()
        controls.onPlay()
        settle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.controller.playbackState.state)
        // The notification's title extra is the clip's title.
        assertEquals("Episode One", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))
        controls.onPause()
        settle()
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.controller.playbackState.state)
        // The connect layer's play state matches the session's PAUSED state.
        assertEquals(AppXConnectPlayState.PAUSED, player.appXConnectPlayState.value?.first)
        // Paused, the service leaves the foreground but keeps its notification.
        ShadowLooper.idleMainLooper()
        // isForegroundStopped becomes true once the service has called stopForeground.
        assertTrue(shadowOf(service).isForegroundStopped)

        // setPackage sends the broadcast only to this app's package, where the service listens for
        // "notification_dismissed".
        service.sendBroadcast(Intent("notification_dismissed").setPackage(service.packageName))
        ShadowLooper.idleMainLooper()
        // Dismissing the notification while paused leads the service to stop itself.
        assertEquals(AppXPlayerService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        controller.destroy()
        // destroy runs onDestroy, after which mediaSession is null.
        assertNull(service.mediaSession)
    }
}
