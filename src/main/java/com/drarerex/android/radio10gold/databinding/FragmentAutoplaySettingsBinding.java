/*
 * Holds the views of the autoplay settings screen. inflate() creates the layout and hands its root
 * to bind(), which looks up each required child by id and either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for fragment_autoplay_settings: the back button and the autoplay switch.
 */
public final class FragmentAutoplaySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat autoplaySwitch;

  @NonNull
  public final ImageView backButton;

  public FragmentAutoplaySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat autoplaySwitch, @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.autoplaySwitch = autoplaySwitch;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoplaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_autoplay_settings; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentAutoplaySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout parameters from it; attaching
    // is done separately below, and with attachToParent true parent must not be null.
    View root = inflater.inflate(R.layout.fragment_autoplay_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_autoplay_settings. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static FragmentAutoplaySettingsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Children are checked in this order, so if both are missing the switch's id is the one
      // reported.
      id = R.id.autoplaySwitch;
      SwitchCompat autoplaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoplaySwitch == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new FragmentAutoplaySettingsBinding((ConstraintLayout) rootView, autoplaySwitch, backButton);
    }
    // getResourceName gives the package:id/name form, so a missing back button reports a name
    // ending in id/backButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
