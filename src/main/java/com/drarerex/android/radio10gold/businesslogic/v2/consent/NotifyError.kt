/*
 * Sends the message to every listener's onError, always with error code 1.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.consent

class NotifyError(val errorMessage: String) : () -> Unit {

    val errorCode : Int = 1

    override fun invoke() {
        ConsentManager2.listeners.forEach { it.onError(errorCode, errorMessage) }
    }
}
