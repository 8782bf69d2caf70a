package com.drarerex.android.radio10gold

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class CrashlyticsTreeTest {

    @After
    fun uproot() = Timber.uprootAll()

    /** Only error logs that carry a throwable reach Crashlytics; warnings and plain errors don't. */
    @Test
    fun errorLogsWithAThrowableReachCrashlytics() {
        // The app plants its own tree at start; this test counts one tree's reports.
        Timber.uprootAll()
        Timber.plant(CrashlyticsTree())
        val recorded = FirebaseCrashlytics.getInstance().recordedExceptions
        val before = recorded.size
        val failure = IllegalStateException("stream failed")

        Timber.w(RuntimeException("only a warning"), "warning")
        Timber.e("no throwable")
        Timber.e(failure, "playback failed")

        assertEquals(listOf<Throwable>(failure), recorded.drop(before))
    }
}
