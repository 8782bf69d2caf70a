/*
 * Names the two kinds of live subscription: playouts and schedules.
 */
package com.drarerex.android.repositories.util

enum class SubscriptionType {
    PLAYOUT,
    SCHEDULE
}
