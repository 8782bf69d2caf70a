package com.drarerex.android.appx_connect.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Helper function. Used for scheduling code on the main thread
 */
internal fun runOnMainThread(block: () -> Unit) {
    // Each call makes a fresh scope; the block is posted to the main thread, never run inline.
    CoroutineScope(Dispatchers.Main).launch {
        block()
    }
}

/**
 * Whether the streaming player's last error code names an error; 0 means none.
 */
internal fun isPlayerError(errorCode: Int): Boolean = errorCode != 0
