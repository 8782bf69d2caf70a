package com.drarerex.android.radio10gold.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.drarerex.android.radio10gold.view.ui.customviews.AppXButton;

/**
 * Serves two layouts: one with a ConstraintLayout root and a PlayerView container, one with a
 * NestedScrollView root and a RecyclerView container. Fields are typed TextView, View or ViewGroup
 * so that both argument sets fit.
 */
public final class PlayerPanelBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppXButton retryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View divider;

  @NonNull
  public final View overlay;

  @NonNull
  public final View background;

  @NonNull
  public final ViewGroup container;

  /**
   * ConstraintLayout variant. Here divider is a TextView and overlay is a ConstraintLayout.
   */
  public PlayerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull AppXButton retryButton, @NonNull TextView messageText, @NonNull ImageView logoImage,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView divider,
      @NonNull ConstraintLayout overlay, @NonNull View background, @NonNull PlayerView container) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.retryButton = retryButton;
    this.messageText = messageText;
    this.logoImage = logoImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.divider = divider;
    this.overlay = overlay;
    this.background = background;
    this.container = container;
  }

  /**
   * NestedScrollView variant. primaryText and secondaryText receive AppXButton instances, which
   * their TextView fields accept. The argument order differs from the other constructor.
   */
  public PlayerPanelBinding(@NonNull NestedScrollView rootView, @NonNull AppXButton retryButton,
      @NonNull TextView titleText, @NonNull View background, @NonNull ImageView logoImage,
      @NonNull AppXButton primaryText, @NonNull AppXButton secondaryText,
      @NonNull TextView messageText, @NonNull RecyclerView container, @NonNull View divider,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.background = background;
    this.logoImage = logoImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.messageText = messageText;
    this.container = container;
    this.divider = divider;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }
}
