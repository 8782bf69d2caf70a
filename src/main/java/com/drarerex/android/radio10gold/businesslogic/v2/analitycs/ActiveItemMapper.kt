/*
 * Maps each Unit signal to a new ActiveItem that wraps the player's currentItem as read when apply
 * runs.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.businesslogic.model.ActiveItem
import io.reactivex.rxjava3.functions.Function

class ActiveItemMapper<T, R>(val analytics: AppXPlayerAnalyticsManager) : Function<Unit, ActiveItem<*>> {

    @Throws(Exception::class)
    override fun apply(t: Unit): ActiveItem<*> {
        return ActiveItem(analytics.player.currentItem)
    }
}
