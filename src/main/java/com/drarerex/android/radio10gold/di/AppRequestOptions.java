package com.drarerex.android.radio10gold.di;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Every override calls the superclass and casts back to AppRequestOptions, so chained calls keep
 * this type. A cast throws ClassCastException if the superclass ever returns another class.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.g {

  @Override
  public final com.bumptech.glide.request.a A() {
    return (AppRequestOptions) super.A();
  }

  @Override
  public final com.bumptech.glide.request.a B(Resources.Theme theme) {
    return (AppRequestOptions) super.B(theme);
  }

  /**
   * Goes through C(transformation, true) rather than super.D.
   */
  @Override
  public final com.bumptech.glide.request.a D(com.bumptech.glide.load.resource.bitmap.f transformation) {
    return (AppRequestOptions) C(transformation, true);
  }

  @Override
  public final com.bumptech.glide.request.a G() {
    return (AppRequestOptions) super.G();
  }

  /**
   * Typed entry point that AppRequestManager.q uses to copy plain options into this class.
   */
  public final AppRequestOptions applyRequestOptions(com.bumptech.glide.request.g options) {
    return (AppRequestOptions) super.a(options);
  }

  @Override
  public final com.bumptech.glide.request.a a(com.bumptech.glide.request.a options) {
    return (AppRequestOptions) super.a(options);
  }

  /**
   * Gives the same result as f_4(), since both go through super.f_4().
   */
  @Override
  public final Object clone() throws CloneNotSupportedException {
    return (AppRequestOptions) super.f_4();
  }

  @Override
  public final com.bumptech.glide.request.a d() {
    return (AppRequestOptions) super.d();
  }

  @Override
  public final com.bumptech.glide.request.a f_4() {
    return (AppRequestOptions) super.f_4();
  }

  @Override
  public final com.bumptech.glide.request.a g(Class decodeType) {
    return (AppRequestOptions) super.g(decodeType);
  }

  @Override
  public final com.bumptech.glide.request.a h(com.bumptech.glide.load.engine.l strategy) {
    return (AppRequestOptions) super.h(strategy);
  }

  @Override
  public final com.bumptech.glide.request.a i(DownsampleStrategy downsampleStrategy) {
    return (AppRequestOptions) super.i(downsampleStrategy);
  }

  @Override
  public final com.bumptech.glide.request.a j(Drawable drawable) {
    return (AppRequestOptions) super.j(drawable);
  }

  /**
   * Unlike the other overrides, this skips the superclass, sets w on this instance and returns it.
   */
  @Override
  public final com.bumptech.glide.request.a o() {
    w = true;
    return this;
  }

  @Override
  public final com.bumptech.glide.request.a p() {
    return (AppRequestOptions) super.p();
  }

  @Override
  public final com.bumptech.glide.request.a q() {
    return (AppRequestOptions) super.q();
  }

  @Override
  public final com.bumptech.glide.request.a r() {
    return (AppRequestOptions) super.r();
  }

  @Override
  public final com.bumptech.glide.request.a t(int width, int height) {
    return (AppRequestOptions) super.t(width, height);
  }

  @Override
  public final com.bumptech.glide.request.a u(Priority priority) {
    return (AppRequestOptions) super.u(priority);
  }

  @Override
  public final com.bumptech.glide.request.a y(com.bumptech.glide.load.d option, Object value) {
    return (AppRequestOptions) super.y(option, value);
  }

  @Override
  public final com.bumptech.glide.request.a z(com.bumptech.glide.load.c transformation) {
    return (AppRequestOptions) super.z(transformation);
  }
}
