package com.drarerex.android.radio10gold.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ViewGroup, an icon and a label. The root is private and reachable only through
 * getRoot().
 */
public final class IconLabelBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  public IconLabelBinding(@NonNull ViewGroup rootView, @NonNull View mainTitle,
      @NonNull ImageView iconImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }
}
