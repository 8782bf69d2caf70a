/*
 * Formats a single byte as lowercase hexadecimal text, used through its one shared instance.
 */
package com.drarerex.android.radio10gold.tracking

class ByteHexFormatter private constructor() : (Byte) -> String {
    override fun invoke(byte: Byte) = String.format("%x", byte)

    companion object {
        val instance = ByteHexFormatter()
    }
}
