/*
 * Extends Glide's RequestBuilder so that every option call chained on it still yields an
 * AppRequestBuilder. Each override forwards to the superclass and casts the result back to this
 * class, and the cast also checks at run time that the superclass returned an instance of it.
 * AppRequestManager creates one of these builders per as() call. The four methods without
 * @Override add typed shortcuts over existing options.
 */
package com.drarerex.android.radio10gold.di;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

@SuppressWarnings("unchecked")
public final class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder {

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions centerCrop() {
    return (AppRequestBuilder) super.centerCrop();
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions theme(Resources.Theme theme) {
    return (AppRequestBuilder) super.theme(theme);
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions transform(com.bumptech.glide.load.Transformation transformation) {
    return (AppRequestBuilder) super.transform(transformation);
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions circleCrop() {
    return (AppRequestBuilder) super.circleCrop();
  }

  @Override
  public final com.bumptech.glide.RequestBuilder addListener(com.bumptech.glide.request.RequestListener listener) {
    // addListener keeps any listeners already set and adds this one, whereas listener below
    // replaces them.
    return (AppRequestBuilder) super.addListener(listener);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions options) {
    return (AppRequestBuilder) super.apply(options);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder clone() {
    return (AppRequestBuilder) super.clone();
  }

  @Override
  public final com.bumptech.glide.RequestBuilder listener(com.bumptech.glide.request.RequestListener listener) {
    return (AppRequestBuilder) super.listener(listener);
  }

  /**
   * load(Object) and load(String) both forward to the superclass's load.
   */
  @Override
  public final com.bumptech.glide.RequestBuilder load(Object model) {
    return (AppRequestBuilder) super.load(model);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder load(Integer integer) {
    // Integer models are loaded as Android resource ids.
    return (AppRequestBuilder) super.load(integer);
  }

  @Override
  public final com.bumptech.glide.RequestBuilder load(String string) {
    return (AppRequestBuilder) super.load(string);
  }

  /**
   * Both apply methods route to super.apply, so either entry point applies options the same way.
   */
  public final AppRequestBuilder apply(com.bumptech.glide.request.RequestOptions requestOptions) {
    // Overload resolution picks this method whenever the argument's static type is RequestOptions,
    // which gives an AppRequestBuilder return type; other BaseRequestOptions go to the override
    // above.
    return (AppRequestBuilder) super.apply(requestOptions);
  }

  /**
   * Typed alias for diskCacheStrategy. placeholder and noTransition likewise wrap placeholder and dontAnimate.
   */
  public final AppRequestBuilder transition(DiskCacheStrategy strategy) {
    // Differs from Glide's transition(TransitionOptions) only by parameter type: passing a
    // DiskCacheStrategy selects this method and sets disk caching, not a transition.
    return (AppRequestBuilder) super.diskCacheStrategy(strategy);
  }

  public final AppRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
    return (AppRequestBuilder) super.placeholder(drawable);
  }

  public final AppRequestBuilder<TranscodeType> noTransition() {
    return (AppRequestBuilder) super.dontAnimate();
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions decode(Class decodeClass) {
    return (AppRequestBuilder) super.decode(decodeClass);
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (AppRequestBuilder) super.diskCacheStrategy(strategy);
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions downsample(DownsampleStrategy strategy) {
    return (AppRequestBuilder) super.downsample(strategy);
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions dontAnimate() {
    return (AppRequestBuilder) super.dontAnimate();
  }

  /**
   * Like AppRequestOptions.lock, this locks through the superclass and returns this
   * instance.
   */
  @Override
  public final com.bumptech.glide.request.BaseRequestOptions lock() {
    super.lock();
    return this;
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions optionalCenterCrop() {
    return (AppRequestBuilder) super.optionalCenterCrop();
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions optionalCenterInside() {
    return (AppRequestBuilder) super.optionalCenterInside();
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions optionalFitCenter() {
    return (AppRequestBuilder) super.optionalFitCenter();
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions override(int width, int height) {
    // Width and height are the target pixel size that Glide loads the image at.
    return (AppRequestBuilder) super.override(width, height);
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions priority(Priority priority) {
    return (AppRequestBuilder) super.priority(priority);
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions set(com.bumptech.glide.load.Option option, Object value) {
    return (AppRequestBuilder) super.set(option, value);
  }

  @Override
  public final com.bumptech.glide.request.BaseRequestOptions signature(com.bumptech.glide.load.Key signature) {
    // The signature becomes part of the cache key, so changing it makes Glide treat the load as
    // new rather than serve the cached result.
    return (AppRequestBuilder) super.signature(signature);
  }

  // Never meant to be used; always throws.
  public AppRequestBuilder() {
    super(null, null, null, null);
    // If the superclass constructor returns, throw null raises a NullPointerException.
    throw null;
  }

  /**
   * The only usable constructor. AppRequestManager.as passes all four arguments to it.
   */
  public AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager,
      Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }
}
