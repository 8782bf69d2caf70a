package com.drarerex.android.repositories

/**
 * Listening-progress backend of on-demand items, handed to the progress manager; it sends nothing
 * while no user token is known.
 */
class ProgressRepository
