package com.drarerex.android.radio10gold.di

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module, which AppRequestManager, AppRequestBuilder and AppRequestOptions (the
 * generated API) belong to.
 */
@GlideModule
class AppXGlideModule : AppGlideModule()
