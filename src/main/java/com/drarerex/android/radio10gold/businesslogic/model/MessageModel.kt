package com.drarerex.android.radio10gold.businesslogic.model

import com.drarerex.android.radio10gold.constants.MessageType

/**
 * A message for the user, shown by the main screen in the style of its type.
 */
data class MessageModel(val message: String?, val type: MessageType)
