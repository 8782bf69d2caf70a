/*
 * Mutable, untyped holder pairing a last fetch time with overview data.
 */
package com.drarerex.android.radio10gold.businesslogic.interactor.overview

data class CachedOverviewDataModel(
    var lastFetchTime: Any?,
    var overviewCollection: Any?)
