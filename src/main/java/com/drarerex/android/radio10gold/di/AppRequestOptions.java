/*
 * Glide RequestOptions subclass whose overrides forward each option to the superclass and cast the
 * result back, so that option chains keep this type. AppRequestManager stores an instance of it as
 * its default options, converting plain RequestOptions into one when needed.
 */
package com.drarerex.android.radio10gold.di;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions {

  @Override
  public final com.bumptech.glide.request.RequestOptions centerCrop() {
    return (AppRequestOptions) super.centerCrop();
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions theme(Resources.Theme theme) {
    return (AppRequestOptions) super.theme(theme);
  }

  /**
   * Applies the transformation through the superclass's transform.
   */
  @Override
  public final com.bumptech.glide.request.RequestOptions transform(com.bumptech.glide.load.Transformation transformation) {
    return (AppRequestOptions) super.transform(transformation);
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions circleCrop() {
    return (AppRequestOptions) super.circleCrop();
  }

  /**
   * Typed entry point that AppRequestManager.setRequestOptions uses to copy plain options into this class.
   */
  public final AppRequestOptions applyRequestOptions(com.bumptech.glide.request.RequestOptions options) {
    return (AppRequestOptions) super.apply(options);
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions apply(com.bumptech.glide.request.BaseRequestOptions options) {
    // Merges the given options into these; any value the argument sets overrides the one already
    // here.
    return (AppRequestOptions) super.apply(options);
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions centerInside() {
    return (AppRequestOptions) super.centerInside();
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions clone() {
    // Returns an unlocked copy; once lock() has run, Glide rejects changes to this instance, so
    // later changes must go to a clone.
    return (AppRequestOptions) super.clone();
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions decode(Class decodeType) {
    // Sets the resource class that Glide decodes into.
    return (AppRequestOptions) super.decode(decodeType);
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
    return (AppRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
    return (AppRequestOptions) super.downsample(downsampleStrategy);
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions placeholder(Drawable drawable) {
    // The drawable shown while the load is in progress.
    return (AppRequestOptions) super.placeholder(drawable);
  }

  /**
   * Unlike the other overrides, this locks through the superclass and returns this instance.
   */
  @Override
  public final com.bumptech.glide.request.RequestOptions lock() {
    super.lock();
    return this;
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions optionalCenterCrop() {
    // Optional transformations are not required, so a resource they cannot be applied to loads
    // without them instead of failing, and the same holds for the two optional methods below.
    return (AppRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions optionalCenterInside() {
    return (AppRequestOptions) super.optionalCenterInside();
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions optionalFitCenter() {
    return (AppRequestOptions) super.optionalFitCenter();
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions override(int width, int height) {
    // The target size in pixels that the image is loaded at.
    return (AppRequestOptions) super.override(width, height);
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions priority(Priority priority) {
    return (AppRequestOptions) super.priority(priority);
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions set(com.bumptech.glide.load.Option option, Object value) {
    // Stores a value for the Option, which Glide's decoders and encoders can read during the load.
    return (AppRequestOptions) super.set(option, value);
  }

  @Override
  public final com.bumptech.glide.request.RequestOptions signature(com.bumptech.glide.load.Key transformation) {
    return (AppRequestOptions) super.signature(transformation);
  }
}
