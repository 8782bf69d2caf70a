package com.drarerex.android.radio10gold.businesslogic.model

/**
 * Wraps the player's current item so that "no item" can travel through a stream.
 */
data class ActiveItem<T>(val item: T?)
