/*
 * Holds a row's views through two constructors. One is for a RelativeLayout root with two
 * SwitchCompat controls and a RelativeLayout container; the other is for a ConstraintLayout root
 * with ConstraintLayout sections, a Guideline and a MaterialCardView. Fields are declared as View,
 * ViewGroup, ImageView or TextView so both sets of widgets fit, and code reading firstSwitch or
 * secondSwitch gets a View that must be cast before switch methods can be used.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ToggleRowBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  /**
   * Holds a SwitchCompat when built by the first constructor and a ConstraintLayout when built by
   * the second, so check the type before casting.
   */
  @NonNull
  public final View firstSwitch;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View secondSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewGroup container;

  public ToggleRowBinding(@NonNull RelativeLayout rootView, @NonNull SwitchCompat diskSwitch,
      @NonNull ImageView iconImage, @NonNull SwitchCompat networkSwitch,
      @NonNull TextView titleText, @NonNull View divider, @NonNull TextView subtitleText,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.firstSwitch = diskSwitch;
    this.iconImage = iconImage;
    this.secondSwitch = networkSwitch;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * Parameters come in a different order from the first constructor, but each is assigned to its
   * field by name, so only this signature's argument positions matter.
   */
  public ToggleRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstSwitch,
      @NonNull Guideline divider, @NonNull MaterialCardView container, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull ConstraintLayout secondSwitch,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.iconImage = iconImage;
    this.secondSwitch = secondSwitch;
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.container = container;
  }
}
