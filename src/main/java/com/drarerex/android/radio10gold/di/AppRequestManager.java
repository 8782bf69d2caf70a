/*
 * Glide RequestManager that hands out AppRequestBuilder instances and keeps its default options as
 * AppRequestOptions. The casts in asBitmap and the load methods rely on the superclass building
 * its builders through the as() override here.
 */
package com.drarerex.android.radio10gold.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class AppRequestManager extends com.bumptech.glide.RequestManager {

  /**
   * Every builder from this manager is created here. asDrawable() calls this with Drawable.class rather
   * than going to the superclass.
   */
  @Override
  public final com.bumptech.glide.RequestBuilder as(Class resourceClass) {
    return new AppRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder asDrawable() {
    return (AppRequestBuilder) as(Drawable.class);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder load(Integer integer) {
    return (AppRequestBuilder) super.load(integer);
  }

  @Override
  public final void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
    // Options of this class are stored as given; anything else is copied onto a fresh
    // AppRequestOptions, so a plain RequestOptions with circleCrop, for example, is stored as an
    // AppRequestOptions with circleCrop.
    if (requestOptions instanceof AppRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new AppRequestOptions().applyRequestOptions(requestOptions));
    }
  }

  /**
   * Typed override of asBitmap(). load likewise overrides load(String).
   */
  public final AppRequestBuilder<Bitmap> asBitmap() {
    return (AppRequestBuilder) super.asBitmap();
  }

  public final AppRequestBuilder<Drawable> load(String string) {
    return (AppRequestBuilder) super.load(string);
  }

  public AppRequestManager(com.bumptech.glide.Glide glide,
      com.bumptech.glide.manager.Lifecycle lifecycle,
      com.bumptech.glide.manager.RequestManagerTreeNode requestTracker, Context context) {
    super(glide, lifecycle, requestTracker, context);
  }
}
