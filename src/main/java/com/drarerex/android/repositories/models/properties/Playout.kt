package com.drarerex.android.repositories.models.properties

/**
 * What a live subscription pushes: a playout or a schedule.
 */
interface Playout
