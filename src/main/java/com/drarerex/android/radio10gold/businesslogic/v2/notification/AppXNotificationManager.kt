/*
 * Builds the player's media notification and publishes it through notificationSubject, which
 * callers read via notificationObservable(). Nothing is followed until setMediaSession() stores
 * the session and starts itemHandler, whose subscription calls updateNotification() on each player
 * change; that call writes the session metadata, then builds and emits a notification.
 * imageManager is shared with itemHandler, which loads artwork into it, so the metadata and the
 * large icon both show whatever bitmap is held at build time, or none while a load runs. dispose()
 * stops the handler and the image load and drops the session.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio538.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The media notification of the player service: the current item's title and artwork with
 * previous, play/pause, next and stop actions. A new notification is emitted whenever the item,
 * its playout, its artwork or the play state changes.
 */
class AppXNotificationManager(private val context: Context, private val player: AppXPlayerManager) : Loggable {

    override val logTag: String
        get() = "AppXNotificationManager"

    private var mediaSession: MediaSessionCompat? = null

    /**
     * A PublishSubject replays nothing, so a subscriber receives only notifications emitted after
     * it subscribes.
     */
    private val notificationSubject = PublishSubject.create<Notification>()

    /**
     * Public so that itemHandler can start artwork loads that fill the bitmap read here.
     */
    val imageManager = NotificationImageManager(context)

    /**
     * Built with this manager as its target; it subscribes to nothing until setup() is called from
     * setMediaSession().
     */
    private val itemHandler = JukeConnectItemHandler(this, player)

    /**
     * The session's token styles the notification; item updates are followed from here on.
     */
    fun setMediaSession(session: MediaSessionCompat) {
        log("setMediaSession()")
        mediaSession = session
        // setup() disposes any earlier subscription first, so calling setMediaSession() again
        // still leaves one subscription.
        itemHandler.setup()
    }

    fun notificationObservable(): Observable<Notification> = notificationSubject

    /**
     * Writes the current item to the session metadata and emits a notification built from it.
     */
    fun updateNotification() {
        val item = player.currentItem
        // While no session is set the metadata step is skipped, but the notification is still
        // built and emitted.
        mediaSession?.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item?.slug)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, item?.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, player.currentCollection()?.title)
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, imageManager.image)
                .build()
        )
        notificationSubject.onNext(buildNotification())
    }

    fun buildNotification(): Notification {
        createChannel()
        val item = player.currentItem
        // A null play state makes both comparisons false, so the play action is shown; LOADING
        // counts as playing, so pause is offered while buffering.
        val playing = player.appXConnectPlayState.value?.first.let {
            it == AppXConnectPlayState.PLAYING || it == AppXConnectPlayState.LOADING
        }
        val capabilities = player.playerCapabilities.value

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.player_notification_icon)
            .setContentTitle(item?.title ?: context.getString(R.string.player_notification_empty_title))
            .setContentText(player.currentCollection()?.title)
            .setLargeIcon(imageManager.image)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .setContentIntent(contentIntent())
            .setDeleteIntent(dismissIntent())

        // Previous and next are offered only where the playlist has them.
        val compactActions = ArrayList<Int>()
        if (capabilities?.hasPrevious == true) {
            compactActions.add(0)
            builder.addAction(action(R.drawable.player_ic_previous, R.string.player_notification_previous, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
        }
        // Each compact index is the count so far, which equals the index of the action added next
        // because every compact entry is added together with its action. Example: with previous
        // and next, compactActions is [0, 1, 2] for previous, play or pause, and next, while stop
        // at index 3 stays out of the compact view; with neither it is [0].
        compactActions.add(compactActions.size)
        if (playing) {
            builder.addAction(action(R.drawable.player_ic_pause, R.string.player_notification_pause, PlaybackStateCompat.ACTION_PAUSE))
        } else {
            builder.addAction(action(R.drawable.player_ic_play, R.string.player_notification_play, PlaybackStateCompat.ACTION_PLAY))
        }
        if (capabilities?.hasNext == true) {
            compactActions.add(compactActions.size)
            builder.addAction(action(R.drawable.player_ic_next, R.string.player_notification_next, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
        }
        // Stop is added last, so it never shifts the indices recorded above.
        builder.addAction(action(R.drawable.player_ic_stop, R.string.player_notification_stop, PlaybackStateCompat.ACTION_STOP))

        val style = MediaStyle()
            .setShowActionsInCompactView(*compactActions.toIntArray())
            .setShowCancelButton(true)
            .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP))
        mediaSession?.let { style.setMediaSession(it.sessionToken) }
        builder.setStyle(style)

        return builder.build()
    }

    fun dispose() {
        log("dispose()")
        // The handler is stopped first so no player change starts another update while the image
        // load and the session are released.
        itemHandler.dispose()
        imageManager.dispose()
        mediaSession = null
    }

    private fun action(icon: Int, title: Int, action: Long) = NotificationCompat.Action(
        icon, context.getString(title), MediaButtonReceiver.buildMediaButtonPendingIntent(context, action)
    )

    private fun contentIntent(): PendingIntent? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // Opens the app's launch activity; if the package has no launch intent, null is
            // returned and the notification gets no content intent.
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }

    // The service's receiver is not exported, so the broadcast names this package.
    private fun dismissIntent(): PendingIntent = PendingIntent.getBroadcast(
        context, 0, Intent("notification_dismissed").setPackage(context.packageName),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // buildNotification() calls this on every build, so the channel is created only when
            // it is absent; below Android O channels do not exist and this is skipped.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, context.getString(R.string.player_notification_channel), NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
    }

    companion object {
        const val CHANNEL_ID = "player"
    }
}
