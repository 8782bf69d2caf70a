package com.drarerex.android.radio10gold.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Hands out AppRequestBuilder instances, so requests started here keep the typed builder.
 */
public final class AppRequestManager extends RequestManager {

  /**
   * Every builder from this manager is created here. asDrawable() calls this with Drawable.class
   * rather than going to the superclass.
   */
  @NonNull
  @Override
  public final <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    return new AppRequestBuilder<>(glide, this, resourceClass, context);
  }

  /**
   * Typed alias for the superclass's asBitmap(); load(String) likewise wraps its load.
   */
  @NonNull
  @Override
  public final AppRequestBuilder<Bitmap> asBitmap() {
    return (AppRequestBuilder<Bitmap>) super.asBitmap();
  }

  @NonNull
  @Override
  public final AppRequestBuilder<Drawable> asDrawable() {
    return (AppRequestBuilder<Drawable>) as(Drawable.class);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<Drawable> load(Integer integer) {
    return (AppRequestBuilder<Drawable>) super.load(integer);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<Drawable> load(String string) {
    return (AppRequestBuilder<Drawable>) super.load(string);
  }

  /**
   * Options that are not already AppRequestOptions are copied into a fresh AppRequestOptions, so
   * the superclass only ever receives that type.
   */
  @Override
  protected final void setRequestOptions(@NonNull RequestOptions requestOptions) {
    if (requestOptions instanceof AppRequestOptions) {
      super.setRequestOptions(requestOptions);
    } else {
      super.setRequestOptions(new AppRequestOptions().applyRequestOptions(requestOptions));
    }
  }

  public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode requestTracker, @NonNull Context context) {
    super(glide, lifecycle, requestTracker, context);
  }
}
