package com.drarerex.android.radio10gold.di;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.l$e;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Mirrors AppRequestOptions: each override calls the superclass and casts back, so chains stay
 * typed. The raw, unchecked casts are why the warning is suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.k {

  @Override
  public final com.bumptech.glide.request.a A() {
    return (AppRequestBuilder) super.A();
  }

  @Override
  public final com.bumptech.glide.request.a B(Resources.Theme theme) {
    return (AppRequestBuilder) super.B(theme);
  }

  @Override
  public final com.bumptech.glide.request.a D(com.bumptech.glide.load.resource.bitmap.f transformation) {
    return (AppRequestBuilder) C(transformation, true);
  }

  @Override
  public final com.bumptech.glide.request.a G() {
    return (AppRequestBuilder) super.G();
  }

  @Override
  public final com.bumptech.glide.k H(com.bumptech.glide.request.f listener) {
    return (AppRequestBuilder) super.H(listener);
  }

  @Override
  public final com.bumptech.glide.k I_2(com.bumptech.glide.request.a options) {
    return (AppRequestBuilder) super.I_2(options);
  }

  @Override
  public final com.bumptech.glide.k K_2() {
    return (AppRequestBuilder) super.K_2();
  }

  @Override
  public final com.bumptech.glide.k O(com.bumptech.glide.request.f listener) {
    return (AppRequestBuilder) super.O(listener);
  }

  /**
   * P and R both forward to S rather than to super.P or super.R.
   */
  @Override
  public final com.bumptech.glide.k P(com.bumptech.glide.gifdecoder.a model) {
    return (AppRequestBuilder) S(model);
  }

  @Override
  public final com.bumptech.glide.k Q(Integer integer) {
    return (AppRequestBuilder) super.Q(integer);
  }

  @Override
  public final com.bumptech.glide.k R(String string) {
    return (AppRequestBuilder) S(string);
  }

  /**
   * apply and a() both route to I_2, so either entry point applies options the same way.
   */
  public final AppRequestBuilder apply(com.bumptech.glide.request.g requestOptions) {
    return (AppRequestBuilder) super.I_2(requestOptions);
  }

  /**
   * Typed alias for h. placeholder and noTransition likewise wrap j and l.
   */
  public final AppRequestBuilder transition(l$e strategy) {
    return (AppRequestBuilder) super.h(strategy);
  }

  public final AppRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
    return (AppRequestBuilder) super.j(drawable);
  }

  public final AppRequestBuilder<TranscodeType> noTransition() {
    return (AppRequestBuilder) super.l();
  }

  @Override
  public final com.bumptech.glide.request.a a(com.bumptech.glide.request.a options) {
    return (AppRequestBuilder) super.I_2(options);
  }

  /**
   * clone() and f_4() both return super.K_2(), so the two give the same result.
   */
  @Override
  public final Object clone() throws CloneNotSupportedException {
    return (AppRequestBuilder) super.K_2();
  }

  @Override
  public final com.bumptech.glide.request.a f_4() {
    return (AppRequestBuilder) super.K_2();
  }

  @Override
  public final com.bumptech.glide.request.a g(Class decodeClass) {
    return (AppRequestBuilder) super.g(decodeClass);
  }

  @Override
  public final com.bumptech.glide.request.a h(com.bumptech.glide.load.engine.l strategy) {
    return (AppRequestBuilder) super.h(strategy);
  }

  @Override
  public final com.bumptech.glide.request.a i(DownsampleStrategy strategy) {
    return (AppRequestBuilder) super.i(strategy);
  }

  @Override
  public final com.bumptech.glide.request.a j(Drawable drawable) {
    return (AppRequestBuilder) super.j(drawable);
  }

  @Override
  public final com.bumptech.glide.request.a l() {
    return (AppRequestBuilder) super.l();
  }

  /**
   * Like AppRequestOptions.o, this sets w directly and returns this without calling the
   * superclass.
   */
  @Override
  public final com.bumptech.glide.request.a o() {
    w = true;
    return this;
  }

  @Override
  public final com.bumptech.glide.request.a p() {
    return (AppRequestBuilder) super.p();
  }

  @Override
  public final com.bumptech.glide.request.a q() {
    return (AppRequestBuilder) super.q();
  }

  @Override
  public final com.bumptech.glide.request.a r() {
    return (AppRequestBuilder) super.r();
  }

  @Override
  public final com.bumptech.glide.request.a t(int width, int height) {
    return (AppRequestBuilder) super.t(width, height);
  }

  @Override
  public final com.bumptech.glide.request.a u(Priority priority) {
    return (AppRequestBuilder) super.u(priority);
  }

  @Override
  public final com.bumptech.glide.request.a y(com.bumptech.glide.load.d option, Object value) {
    return (AppRequestBuilder) super.y(option, value);
  }

  @Override
  public final com.bumptech.glide.request.a z(com.bumptech.glide.load.c signature) {
    return (AppRequestBuilder) super.z(signature);
  }

  // Never meant to be used; always throws.
  public AppRequestBuilder() {
    super(null, null, null, null);
    // throw null raises a NullPointerException, so no instance built this way escapes.
    throw null;
  }

  /**
   * The only usable constructor. AppRequestManager.a passes all four arguments to it.
   */
  public AppRequestBuilder(com.bumptech.glide.c glide, com.bumptech.glide.l requestManager,
      Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }
}
