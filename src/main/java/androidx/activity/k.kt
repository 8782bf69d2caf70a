/*
 * Runs one of many unrelated actions on a single target, picked by the integer selector given at
 * construction, in the same shape as the sibling classes `d` and `m`. Each branch casts the target
 * to the type it needs, so a mismatched pair fails at run time. The longest branch recreates an
 * Activity: on API 28 and above it calls `recreate()` directly, and below that it first tries a
 * reflective path with lifecycle callbacks. Other branches run a pending runnable once, show the
 * soft keyboard, start work on a new single-thread executor, forward one flag to two collectors,
 * and hide or clear player UI text.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.g1
import androidx.core.app.f
import androidx.fragment.app.i0
import androidx.mediarouter.media.g
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.drarerex.android.radio10gold.databinding.PlayerScreenBinding
import com.drarerex.android.radio10gold.view.adapters.overview.SectionViewHolder2
import com.drarerex.android.radio10gold.view.player.PlayerFragment
import com.drarerex.android.radio10gold.view.ui.SetVisibilityCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import unnamed.LifecycleHelper

/**
 * `d_3` chooses the branch and `e` is its target. Selectors above 15 all reach the else branch,
 * which expects a `PlayerScreenBinding`.
 */
class k(@JvmField val d_3: Int, @JvmField val e: Any?) : Runnable {
    override fun run() {
        when (d_3) {
            0 -> {
                val pendingRunnable = e as j.j_2
                // The stored runnable runs at most once, because the field is cleared right after.
                // A null runnable is skipped.
                pendingRunnable.e?.run()
                pendingRunnable.e = null
            }
            1 -> (e as g1).a()
            2 -> {
                val activity = e as Activity
                androidx.core.app.a.c_3

                // An Activity that is already finishing is left alone.
                if (activity.isFinishing) return

                val sdk = Build.VERSION.SDK_INT

                if (sdk >= 28) {
                    f.a
                    activity.recreate()
                } else {
                    f.a
                    // On API 26 and 27 the relaunch goes through the reflective method `f_3`.
                    // Below 28 on other versions, `recreate()` is still used, but inside the
                    // callback setup.
                    val needsRelaunch = sdk == 26 || sdk == 27
                    val relaunchMethod = f.f_3
                    // Any failure on the reflective path falls back to a plain recreate().
                    if ((!needsRelaunch || relaunchMethod != null) && (f.e != null || f.d != null)) {
                        try {
                            val token = f.c.get(activity)
                            // `target` is only read when a token was found. If either value is
                            // null, no callbacks are registered and the plain `recreate()` below
                            // runs.
                            val target = if (token != null) f.b.get(activity) else null
                            if (token != null && target != null) {
                                val application = activity.application
                                val callbacks = f.a(activity)
                                // Callbacks are registered before the relaunch. Both posts to
                                // handler `g` are queued: one before the call and one in
                                // `finally`, so the second is posted even if the relaunch throws.
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val handler = f.g
                                handler.post(androidx.core.app.c(callbacks, token))
                                try {
                                    if (!needsRelaunch) {
                                        activity.recreate()
                                    } else {
                                        relaunchMethod.invoke(
                                            target, token, null, null, 0, false, null, null, false, false,
                                        )
                                    }
                                } finally {
                                    handler.post(androidx.core.app.d(application, callbacks))
                                }
                                // Returning here skips the fallback `recreate()`. Any Throwable
                                // from the reflective path is caught and falls through to it.
                                return
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    activity.recreate()
                }
            }
            3 -> {
                val view = e as View
                (view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                    // A flag value of 0 requests the soft input with no extra flags.
                    showSoftInput(view, 0)
                }
            }
            4 -> (e as androidx.emoji2.text.m.b).c()
            5 -> i0.c(4, e as ArrayList<View>)
            6 -> (e as androidx.mediarouter.media.a).k()
            7 -> (e as g.c).n = -1
            8 -> (e as androidx.mediarouter.media.o.e).b()
            9 -> {
                val context = e as Context
                // Uses no core threads, at most one thread, no keep-alive and an unbounded queue.
                // Tasks run one after another, and the thread ends as soon as the queue is empty.
                // Every run builds a new executor.
                val executor = ThreadPoolExecutor(
                    0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue()
                )
                executor.execute(androidx.profileinstaller.l(context, 0))
            }
            10 -> {
                LifecycleHelper.f(e)
                throw NullPointerException()
            }
            11 -> {
                e as androidx.room.o
                throw NullPointerException()
            }
            12 -> androidx.work.impl.background.systemalarm.d.c(e as androidx.work.impl.background.systemalarm.d)
            13 -> DashMediaSource.b(e as DashMediaSource)
            14 -> {
                val runnable = e as com.google.firebase.perf.transport.d

                val memoryGaugeDataCollector = runnable.o

                val flag = runnable.t_2

                // The same flag read from `t_2` is passed to both `d` and `e_3` of the collector
                // `o`.
                memoryGaugeDataCollector.d.a(flag)
                memoryGaugeDataCollector.e_3.a(flag)
            }
            15 -> {
                val textView = e as TextView
                val offset = SectionViewHolder2.DEFAULT_OFFSET
                val views = arrayOf<View>(textView)
                // Launches `SetVisibilityCoroutine` in GlobalScope on the Main dispatcher to set
                // the one TextView to GONE.
                com.google.firebase.perf.logging.b.T(
                    GlobalScope,
                    Dispatchers.Main,
                    SetVisibilityCoroutine(views, View.GONE, null),
                    2,
                )
            }
            else -> {
                val binding = e as PlayerScreenBinding
                val fl = PlayerFragment.NO_FLAGS
                // Empties the remaining-time text of the player screen.
                binding.remainingText.text = ""
            }
        }
    }
}
