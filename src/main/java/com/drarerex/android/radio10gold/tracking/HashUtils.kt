/*
 * Computes an MD5 digest of a string's UTF-8 bytes and joins each byte's ByteHexFormatter text
 * with no separator. It also holds a shared IO coroutine scope.
 */
package com.drarerex.android.radio10gold.tracking

import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object HashUtils {
    fun md5Hex(input: String): String {
        val md5Hash = MessageDigest.getInstance("MD5")
        return md5Hash.digest(input.toByteArray()).joinToString(
            separator = "",
            transform = ByteHexFormatter.instance::invoke
        )
    }

    val ioScope = CoroutineScope(Dispatchers.IO)
}
