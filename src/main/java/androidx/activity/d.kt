/*
 * Runs one of many unrelated actions on a single target, picked by the integer selector given at
 * construction. Each instance holds one selector and one target, so `run` performs exactly one
 * action and keeps no state between runs. Each branch casts the target to the type it needs, so
 * selector and target must be created as a matching pair. The larger branches do two things: they
 * set up notification delegation for Firebase Messaging, and they build a Firebase Performance
 * app-start metric with three subtraces and queue it on the transport manager's executor.
 */
package androidx.activity

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Constants.TraceNames
import com.google.firebase.perf.v1.ApplicationProcessState
import com.drarerex.android.radio10gold.databinding.PlayerScreenBinding
import com.drarerex.android.radio10gold.databinding.PodcastPageHeaderItemBinding
import com.drarerex.android.radio10gold.view.player.PlayerFragment
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastPlayViewHolder

/**
 * `d_3` chooses the branch and `e` is its target. Any selector outside 0 to 12 reaches the else
 * branch, which expects a `PodcastPageHeaderItemBinding`. So `d(99, someToolbar)` fails its cast
 * with a ClassCastException.
 */
class d(@JvmField val d_3: Int, @JvmField val e: Any?) : Runnable {
    override fun run() {
        when (d_3) {
            0 -> (e as j).invalidateMenu()
            1 -> (e as Toolbar).collapseActionView()
            2 -> {
                // Hides the bar at once. In the sibling class `m`, selector 3 stores
                // `System.currentTimeMillis()` in `d` when it shows the bar, so the -1 written
                // here marks that no show time is recorded.
                val ref = e as ContentLoadingProgressBar
                ref.e = false
                ref.d = -1L
                ref.visibility = View.GONE
            }
            3 -> {
                e as androidx.room.o
                throw NullPointerException()
            }
            4 -> {
                e as androidx.room.q
                throw NullPointerException()
            }
            5 -> androidx.work.impl.background.systemalarm.d.b(e as androidx.work.impl.background.systemalarm.d)
            6 -> DefaultAnalyticsCollector.j0(e as DefaultAnalyticsCollector)
            7 -> DownloadHelper.g(e as DownloadHelper)
            8 -> DashMediaSource.a(e as DashMediaSource)
            9 -> BottomAppBar.a(e as View)
            10 -> {
                val firebaseMessaging = e as FirebaseMessaging

                // Uses the stored `d` itself when it has no application context.
                val context = firebaseMessaging.d.applicationContext ?: firebaseMessaging.d
                val prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                val initializedKey = "proxy_notification_initialized"
                // Once this preference is true, the whole delegation setup below is skipped.
                val isNotificationProxyEnabled: Boolean = prefs.getBoolean(initializedKey, false)

                if (!isNotificationProxyEnabled) {
                    // Delegation counts as enabled unless the manifest meta-data sets this key. A
                    // missing key, a null package manager or an unknown package all keep the value
                    // true.
                    var shouldNotifyModeEnabled = true
                    try {
                        val app = firebaseMessaging.d
                        val ctx = app.applicationContext
                        val pm = ctx.packageManager
                        if (pm != null) {
                            val ai = pm.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
                            if (ai?.metaData != null && ai.metaData.containsKey(
                                    "firebase_messaging_notification_delegation_enabled"
                                )
                            ) {
                                shouldNotifyModeEnabled =
                                    ai.metaData.getBoolean(
                                        "firebase_messaging_notification_delegation_enabled"
                                    )
                            }
                        }
                        // Handle PackageManager exceptions.
                    } catch (ignored: PackageManager.NameNotFoundException) {
                    }
                    // Below Android Q nothing is applied and only an already-completed task is
                    // made.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult(null)
                    } else {
                        val taskCompletionSource = TaskCompletionSource<Void>()

                        // `u` is run directly on the current thread with the context, the flag and
                        // the completion source, rather than being posted.
                        com.google.firebase.messaging.u(
                            firebaseMessaging.d,
                            shouldNotifyModeEnabled,
                            taskCompletionSource,
                        ).run()

                        taskCompletionSource.task
                    }
                }
            }
            11 -> {
                val appStartTrace = e as AppStartTrace

                val p = AppStartTrace.p

                // Builds the app-start metric. The top level spans from `i` to `l`, and the three
                // subtraces span `i` to `j`, `j` to `k` and `k` to `l`. Each span gets its start
                // from `.d` of its first mark and its length from `b(...)` against its second
                // mark.
                val metricBuilder = com.google.firebase.perf.v1.j.Q()
                metricBuilder.v(TraceNames.APP_START_TRACE_NAME.toString())
                metricBuilder.t(appStartTrace.i.d)
                metricBuilder.u(appStartTrace.i.b(appStartTrace.l))
                // The initial capacity of 3 matches the three subtraces added below.
                val subtraces: MutableList<com.google.firebase.perf.v1.j> = ArrayList(3)
                val onCreateSubtrace = com.google.firebase.perf.v1.j.Q()
                onCreateSubtrace.v(TraceNames.ON_CREATE_TRACE_NAME.toString())
                onCreateSubtrace.t(appStartTrace.i.d)
                onCreateSubtrace.u(appStartTrace.i.b(appStartTrace.j))
                subtraces.add(onCreateSubtrace.p())
                val onStartSubtrace = com.google.firebase.perf.v1.j.Q()
                onStartSubtrace.v(TraceNames.ON_START_TRACE_NAME.toString())
                onStartSubtrace.t(appStartTrace.j.d)
                onStartSubtrace.u(appStartTrace.j.b(appStartTrace.k))
                subtraces.add(onStartSubtrace.p())
                val onResumeSubtrace = com.google.firebase.perf.v1.j.Q()
                onResumeSubtrace.v(TraceNames.ON_RESUME_TRACE_NAME.toString())
                onResumeSubtrace.t(appStartTrace.k.d)
                onResumeSubtrace.u(appStartTrace.k.b(appStartTrace.l))
                subtraces.add(onResumeSubtrace.p())
                // `r()` is called on the builder before each direct static write into its `e_3`,
                // here for the subtraces and then for the session.
                metricBuilder.r()
                com.google.firebase.perf.v1.j.A(metricBuilder.e_3, subtraces)
                val perfSession = appStartTrace.m.a()
                metricBuilder.r()
                com.google.firebase.perf.v1.j.C(metricBuilder.e_3, perfSession)
                val metric = metricBuilder.p()
                // The finished metric is tagged FOREGROUND_BACKGROUND and handed, with the
                // transport manager, to a task from `androidx.fragment.app` that runs on the
                // manager's executor `l`.
                val applicationProcessState = ApplicationProcessState.FOREGROUND_BACKGROUND
                val transportManager = appStartTrace.e
                transportManager.l.execute(
                    androidx.fragment.app.k(5, transportManager, metric, applicationProcessState)
                )
            }
            12 -> {
                val binding = e as PlayerScreenBinding
                val fl = PlayerFragment.NO_FLAGS
                // Selecting these TextViews lets them scroll when they use marquee ellipsizing,
                // which only runs for selected or focused views.
                binding.subtitleText.isSelected = true
                binding.trackText.isSelected = true
                binding.headerText.isSelected = true
                binding.footerText.isSelected = true
            }
            else -> {
                val binding = e as PodcastPageHeaderItemBinding
                val fl = PodcastPlayViewHolder.viewType
                // Removing the line limit lets the whole title show.
                binding.titleText
                    .maxLines = Int.MAX_VALUE
            }
        }
    }
}
