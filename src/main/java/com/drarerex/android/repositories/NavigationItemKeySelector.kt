/*
 * Maps an Apollo Error to its message, for joining navigation error text.
 */
package com.drarerex.android.repositories

import com.apollographql.apollo.api.Error

internal object NavigationItemKeySelector : (Error) -> String {
    override fun invoke(error: Error): String = error.message
}
