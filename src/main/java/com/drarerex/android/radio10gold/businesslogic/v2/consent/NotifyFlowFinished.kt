/*
 * Calls onFlowFinished on every listener registered with ConsentManager2.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.consent

object NotifyFlowFinished : () -> Unit {

    override fun invoke() {
        ConsentManager2.listeners.forEach { it.onFlowFinished() }
    }

}
