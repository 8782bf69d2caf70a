package com.drarerex.android.radio10gold.utils.extensions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Runs block on the main thread after delayMillis; disposing the result cancels it.
 */
fun runOnMainThreadDelayed(delayMillis: Long, block: () -> Unit): Disposable =
    Completable.timer(delayMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(block)

/**
 * Runs block on the main thread after this many milliseconds; disposing the result cancels it.
 */
fun Long.postDelay(block: () -> Unit): Disposable = runOnMainThreadDelayed(this, block)
