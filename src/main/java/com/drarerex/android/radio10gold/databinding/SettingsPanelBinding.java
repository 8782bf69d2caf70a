package com.drarerex.android.radio10gold.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds four nested ExternalLinkItemBinding objects beside four ConstraintLayout panels. The root
 * is private, so callers get the NestedScrollView only through getRoot().
 */
public final class SettingsPanelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ExternalLinkItemBinding firstIncluded;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final ExternalLinkItemBinding secondIncluded;

  @NonNull
  public final ConstraintLayout thirdPanel;

  @NonNull
  public final ExternalLinkItemBinding thirdIncluded;

  @NonNull
  public final ConstraintLayout fourthPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ExternalLinkItemBinding fourthIncluded;

  @NonNull
  public final TextView footerText;

  /**
   * ExternalLinkItemBinding and ConstraintLayout arguments alternate in a fixed order. Swapping
   * two of the same type compiles but misbinds. footerText takes the last argument,
   * songWritersText.
   */
  public SettingsPanelBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView logoImage,
      @NonNull ExternalLinkItemBinding firstIncluded, @NonNull ConstraintLayout firstPanel,
      @NonNull ConstraintLayout secondPanel, @NonNull ExternalLinkItemBinding secondIncluded,
      @NonNull ConstraintLayout thirdPanel, @NonNull ExternalLinkItemBinding thirdIncluded,
      @NonNull ConstraintLayout fourthPanel, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ExternalLinkItemBinding fourthIncluded,
      @NonNull TextView extraView, @NonNull TextView songWritersText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.firstIncluded = firstIncluded;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.secondIncluded = secondIncluded;
    this.thirdPanel = thirdPanel;
    this.thirdIncluded = thirdIncluded;
    this.fourthPanel = fourthPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.fourthIncluded = fourthIncluded;
    this.footerText = songWritersText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
