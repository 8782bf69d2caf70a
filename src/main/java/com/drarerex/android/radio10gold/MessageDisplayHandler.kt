package com.drarerex.android.radio10gold

import com.drarerex.android.radio10gold.businesslogic.model.MessageModel
import io.reactivex.rxjava3.functions.Function

/**
 * Displays the received messages
 */
class MessageDisplayHandler(private val activity: MainActivity): Function<Any, Any> {
    override fun apply(p0: Any): Any {
        with (p0 as MessageModel) {
            // Throws if the item is not a MessageModel; the message type is passed through
            // unchanged.
            activity.showMessage(message, 1, type)
        }

        return Unit
    }
}
