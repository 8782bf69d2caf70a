package com.drarerex.android.radio10gold.constants

/**
 * The kind of message shown to the user: errors get the error toast style.
 */
enum class MessageType {
    ERROR,
    INFO
}
