/*
 * Declares an empty internal class; it holds no state or logic.
 */
package com.drarerex.android.repositories

internal class NavigationQueryPlaceholderHolder
