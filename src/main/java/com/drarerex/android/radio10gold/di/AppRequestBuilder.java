package com.drarerex.android.radio10gold.di;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Mirrors AppRequestOptions: each override calls the superclass and casts back, so chains stay
 * typed. The raw, unchecked casts are why the warning is suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> centerCrop() {
    return (AppRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
    return (AppRequestBuilder<TranscodeType>) super.theme(theme);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> circleCrop() {
    return (AppRequestBuilder<TranscodeType>) super.circleCrop();
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
    return (AppRequestBuilder<TranscodeType>) super.addListener(listener);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
    return (AppRequestBuilder<TranscodeType>) super.apply(options);
  }

  /**
   * clone() gives the builder's own type, like every other override here.
   */
  @Override
  public final AppRequestBuilder<TranscodeType> clone() {
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> listener) {
    return (AppRequestBuilder<TranscodeType>) super.listener(listener);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
    return (AppRequestBuilder<TranscodeType>) super.load(model);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> load(@Nullable Integer integer) {
    return (AppRequestBuilder<TranscodeType>) super.load(integer);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> load(@Nullable String string) {
    return (AppRequestBuilder<TranscodeType>) super.load(string);
  }

  /**
   * Typed entry point for plain options; it applies them the same way as apply(BaseRequestOptions).
   */
  public final AppRequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
    return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  /**
   * Typed alias for diskCacheStrategy. placeholder and noTransition likewise wrap placeholder and
   * dontAnimate.
   */
  public final AppRequestBuilder<TranscodeType> transition(DiskCacheStrategy strategy) {
    return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
    return (AppRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  public final AppRequestBuilder<TranscodeType> noTransition() {
    return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> decodeClass) {
    return (AppRequestBuilder<TranscodeType>) super.decode(decodeClass);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> dontAnimate() {
    return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> lock() {
    return (AppRequestBuilder<TranscodeType>) super.lock();
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> optionalCenterInside() {
    return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> optionalFitCenter() {
    return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> override(int width, int height) {
    return (AppRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
    return (AppRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @NonNull
  @Override
  public final <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
    return (AppRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @NonNull
  @Override
  public final AppRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
    return (AppRequestBuilder<TranscodeType>) super.signature(signature);
  }

  // Never meant to be used; always throws.
  public AppRequestBuilder() {
    super(null, null, null, null);
    // throw null raises a NullPointerException, so no instance built this way escapes.
    throw null;
  }

  /**
   * The only usable constructor. AppRequestManager.as passes all four arguments to it.
   */
  public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }
}
