/*
 * Runs one of many unrelated actions on a single target, picked by the integer selector given at
 * construction, in the same shape as the sibling classes `d` and `k`. There is no branch for
 * selector 11, so it reaches the else branch like any unlisted value. The largest branch syncs app
 * locales on API 33 and above, then enables a holder service so that the sync runs only while that
 * component is not yet enabled. Other branches show a delayed progress bar, reset an
 * observed-state array under two nested locks, persist a Firebase Messaging string set, time out
 * an intent, and disable or hide UI views.
 */
package androidx.activity

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.HandlerThread
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.d0
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.s0
import androidx.recyclerview.widget.RecyclerView
import androidx.work.CoroutineWorker
import com.google.firebase.messaging.i0
import com.drarerex.android.radio10gold.databinding.PodcastPageHeaderItemBinding
import com.drarerex.android.radio10gold.view.adapters.overview.SectionViewHolder2
import com.drarerex.android.radio10gold.view.player.PlayerFragment
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastPlayViewHolder
import com.drarerex.android.radio10gold.view.ui.SetVisibilityCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import java.lang.ref.WeakReference
import java.util.Arrays

/**
 * `d_3` chooses the branch and `e` is its target. The pair must match, because every branch casts
 * `e`.
 */
class m(@JvmField val d_3: Int, @JvmField val e: Any?) : Runnable {

    override fun run() {
        when (d_3) {
            0 -> n.a(e as n)
            1 -> {
                val context = e as Context
                // Below API 33 the branch only sets `i_2` at the end.
                if (Build.VERSION.SDK_INT >= 33) {
                    val config = androidx.appcompat.app.l.d_3
                    val cn = ComponentName(
                        context, "androidx.appcompat.app.AppLocalesMetadataHolderService",
                    )
                    // Once the service component is enabled at the end of this block, later runs
                    // skip straight to setting `i_2`.
                    if (context.packageManager.getComponentEnabledSetting(cn) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        // When `androidx.core.os.a.b()` is true, locales come from the locale
                        // service of a live delegate. Otherwise `f_3` is used, or `b_3` when `f_3`
                        // is null.
                        val finalConfig: androidx.core.os.j = if (androidx.core.os.a.b()) {

                            // Read the locales from the locale service of the first live
                            // delegate that has a context.
                            val manager = androidx.appcompat.app.l.j_3.a()

                            var impl: Any? = null
                            // Cleared weak references and delegates whose `e()` returns null are
                            // skipped. The loop stops at the first service found.
                            while (manager.hasNext()) {
                                val lr = manager.next() as WeakReference<*>
                                val activity = lr.get() as androidx.appcompat.app.l?
                                if (activity != null) {
                                    val application = activity.e()
                                    if (application != null) {
                                        impl = application.getSystemService(
                                            Context.LOCALE_SERVICE,
                                        )
                                        break
                                    }
                                }
                            }

                            // Falls back to `b_3` when no delegate provided a locale service.
                            if (impl != null) {
                                val result = androidx.appcompat.app.l.b.a(impl)
                                androidx.core.os.j(androidx.core.os.l(result))
                            } else {
                                androidx.core.os.j.b_3
                            }


                        } else {
                            androidx.appcompat.app.l.f_3 ?: androidx.core.os.j.b_3
                        }

                        // Only an empty list copies the tags from `d0.b(context)` to the system
                        // service. A non-empty list leaves the system setting as it is.
                        if (finalConfig.a_4.isEmpty()) {
                            // With an empty locale list, hand the tags from d0.b to the
                            // system locale service.
                            val appConfig = d0.b(context)
                            val impl = context.getSystemService(Context.LOCALE_SERVICE)
                            if (impl != null) {
                                androidx.appcompat.app.l.b.b(impl, androidx.appcompat.app.l.a.a(appConfig))
                            }
                        }

                        // Finally, enable the AppLocalesMetadataHolderService.
                        context.packageManager.setComponentEnabledSetting(
                            cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP,
                        )
                    }
                }
                // Set on every run of this branch, whatever the SDK level or outcome.
                androidx.appcompat.app.l.i_2 = true
            }
            2 -> (e as Toolbar).invalidateMenu()
            3 -> {
                val ref = e as ContentLoadingProgressBar
                // Clears `f`. The bar is shown only when `g` is false, and the show time is stored
                // in `d`, which selector 2 of class `d` resets to -1.
                ref.f = false
                if (!ref.g) {
                    ref.d = System.currentTimeMillis()
                    ref.visibility = View.VISIBLE
                }
            }
            4 -> (e as androidx.mediarouter.media.o.e).b()
            5 -> {
                val ref = e as androidx.room.i
                // The lock on `ref.m` is taken before the lock on the observed object. Any other
                // code that holds both locks should take them in this same order.
                synchronized(ref.m) {
                    ref.g = false
                    val observed = ref.i_2
                    synchronized(observed) {
                        // Marks every entry of `b` false and sets `d`. Then `h` is closed if
                        // present, while `ref.m` is still held.
                        Arrays.fill(observed.b, false)
                        observed.d = true
                    }
                    ref.h?.close()
                }
            }
            6 -> {
                e as androidx.room.q
                throw NullPointerException()
            }
            7 -> {
                val worker = e as CoroutineWorker
                // `h.a(null)` is called only when `i.d_3` is an instance of `futures.a.b`. Any
                // other state leaves `h` untouched.
                if (worker.i.d_3 is androidx.work.impl.utils.futures.a.b) {
                    worker.h.a(null)
                }
            }
            8 -> androidx.work.impl.background.systemalarm.d.c(e as androidx.work.impl.background.systemalarm.d)
            9 -> {
                val runnable = e as com.google.android.datatransport.runtime.scheduling.jobscheduling.m

                // Wraps the runnable in `s0(1, runnable)` and passes it to `d.b`.
                val attributedPayload = s0(1, runnable)
                runnable.d.b(attributedPayload)
            }
            // Quitting stops the thread's looper and discards any messages still pending.
            10 -> (e as HandlerThread).quit()
            12 -> {
                val store = e as com.google.firebase.messaging.y

                // Holding the set's lock keeps it from changing while it is joined and written.
                synchronized(store.d) {
                    val editor = store.a.edit()
                    val key = store.b
                    val builder = StringBuilder()
                    // Each entry is followed by the separator `c`, including the last. For entries
                    // "x" and "y" with separator "," the stored string is "x,y,".
                    for (s in store.d) {
                        builder.append(s)
                        builder.append(store.c)
                    }
                    // `commit()` writes the preferences synchronously on this thread.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            13 -> {
                val intentHolder = e as i0.a
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + intentHolder.a.action + " finishing.",
                )
                // `trySetResult` has no effect if the task was already completed elsewhere.
                intentHolder.b.trySetResult(null)
            }
            14 -> {
                val ref = e as SectionViewHolder2
                val offset = SectionViewHolder2.DEFAULT_OFFSET

                with(ref.binding) {
                    // Hides the section root, its title and its list together.
                    rootView.visibility = View.GONE
                    (titleText as TextView).visibility = View.GONE
                    (recyclerView as RecyclerView).visibility = View.GONE
                }
            }
            15 -> {
                val seekBar = e as AppCompatSeekBar

                seekBar.run {
                    val fl = PlayerFragment.NO_FLAGS
                    // Leaves the bar disabled and not clickable, with both progress and max set to
                    // 1 and no thumb drawn.
                    isEnabled = false
                    isClickable = false
                    progress = 1
                    max = 1
                    thumb = null
                }
            }
            else -> {
                val binding = e as PodcastPageHeaderItemBinding
                val fl = PodcastPlayViewHolder.viewType
                val views = arrayOf<View>(binding.rootView)
                // Hides the header's root view through a coroutine on the Main dispatcher in
                // GlobalScope.
                com.google.firebase.perf.logging.b.T(
                    GlobalScope,
                    Dispatchers.Main,
                    SetVisibilityCoroutine(views, View.GONE, null),
                    2,
                )
            }
        }
    }
}
