package com.drarerex.android.radio10gold.di;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Every override calls the superclass and casts back to AppRequestOptions, so chained calls keep
 * this type. A cast throws ClassCastException if the superclass ever returns another class.
 */
public final class AppRequestOptions extends RequestOptions {

  @NonNull
  @Override
  public final AppRequestOptions centerCrop() {
    return (AppRequestOptions) super.centerCrop();
  }

  @NonNull
  @Override
  public final AppRequestOptions theme(Resources.Theme theme) {
    return (AppRequestOptions) super.theme(theme);
  }

  @NonNull
  @Override
  public final AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (AppRequestOptions) super.transform(transformation);
  }

  @NonNull
  @Override
  public final AppRequestOptions circleCrop() {
    return (AppRequestOptions) super.circleCrop();
  }

  /**
   * Typed entry point that AppRequestManager.setRequestOptions uses to copy plain options into
   * this class.
   */
  public final AppRequestOptions applyRequestOptions(RequestOptions options) {
    return (AppRequestOptions) super.apply(options);
  }

  @NonNull
  @Override
  public final AppRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (AppRequestOptions) super.apply(options);
  }

  @Override
  public final AppRequestOptions clone() {
    return (AppRequestOptions) super.clone();
  }

  @NonNull
  @Override
  public final AppRequestOptions centerInside() {
    return (AppRequestOptions) super.centerInside();
  }

  @NonNull
  @Override
  public final AppRequestOptions decode(@NonNull Class<?> decodeType) {
    return (AppRequestOptions) super.decode(decodeType);
  }

  @NonNull
  @Override
  public final AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (AppRequestOptions) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @Override
  public final AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
    return (AppRequestOptions) super.downsample(downsampleStrategy);
  }

  @NonNull
  @Override
  public final AppRequestOptions placeholder(Drawable drawable) {
    return (AppRequestOptions) super.placeholder(drawable);
  }

  @NonNull
  @Override
  public final AppRequestOptions lock() {
    return (AppRequestOptions) super.lock();
  }

  @NonNull
  @Override
  public final AppRequestOptions optionalCenterCrop() {
    return (AppRequestOptions) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  public final AppRequestOptions optionalCenterInside() {
    return (AppRequestOptions) super.optionalCenterInside();
  }

  @NonNull
  @Override
  public final AppRequestOptions optionalFitCenter() {
    return (AppRequestOptions) super.optionalFitCenter();
  }

  @NonNull
  @Override
  public final AppRequestOptions override(int width, int height) {
    return (AppRequestOptions) super.override(width, height);
  }

  @NonNull
  @Override
  public final AppRequestOptions priority(@NonNull Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  @NonNull
  @Override
  public final <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (AppRequestOptions) super.set(option, value);
  }

  @NonNull
  @Override
  public final AppRequestOptions signature(@NonNull Key signature) {
    return (AppRequestOptions) super.signature(signature);
  }
}
