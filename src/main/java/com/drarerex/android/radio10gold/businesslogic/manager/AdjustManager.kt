package com.drarerex.android.radio10gold.businesslogic.manager

import android.app.Application

/**
 * Holds the application for the Adjust attribution SDK; events go to Adjust from AppAnalytics.
 */
class AdjustManager(private val application: Application)
