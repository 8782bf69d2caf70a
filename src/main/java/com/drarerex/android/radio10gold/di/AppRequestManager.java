package com.drarerex.android.radio10gold.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Hands out AppRequestBuilder instances, so requests started here keep the typed builder.
 */
public final class AppRequestManager extends com.bumptech.glide.l {

  /**
   * Every builder from this manager is created here. k() calls this with Drawable.class rather
   * than going to the superclass.
   */
  @Override
  public final com.bumptech.glide.k a(Class resourceClass) {
    return new AppRequestBuilder<>(d, this, resourceClass, e);
  }

  @Override
  public final com.bumptech.glide.k c() {
    return (AppRequestBuilder) super.c();
  }

  @Override
  public final com.bumptech.glide.k k() {
    return (AppRequestBuilder) a(Drawable.class);
  }

  @Override
  public final com.bumptech.glide.k m(Integer integer) {
    return (AppRequestBuilder) super.m(integer);
  }

  @Override
  public final com.bumptech.glide.k n(String string) {
    return (AppRequestBuilder) super.n(string);
  }

  /**
   * Options that are not already AppRequestOptions are copied into a fresh AppRequestOptions, so
   * the superclass only ever receives that type.
   */
  @Override
  public final void q(com.bumptech.glide.request.g requestOptions) {
    if (requestOptions instanceof AppRequestOptions) {
      super.q(requestOptions);
    } else {
      super.q(new AppRequestOptions().applyRequestOptions(requestOptions));
    }
  }

  /**
   * Typed alias for c(). load likewise wraps n(String).
   */
  public final AppRequestBuilder<Bitmap> asBitmap() {
    return (AppRequestBuilder) super.c();
  }

  public final AppRequestBuilder<Drawable> load(String string) {
    return (AppRequestBuilder) super.n(string);
  }

  public AppRequestManager(com.bumptech.glide.c glide,
      com.bumptech.glide.manager.g lifecycle,
      com.bumptech.glide.manager.m requestTracker, Context context) {
    super(glide, lifecycle, requestTracker, context);
  }
}
