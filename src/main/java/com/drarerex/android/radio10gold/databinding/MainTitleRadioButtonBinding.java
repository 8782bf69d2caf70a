/*
 * Binds an already inflated row that holds a title TextView and a MaterialRadioButton under a
 * ConstraintLayout root. bind looks up both children, title first and then button, and wraps them.
 * The first one missing ends the build with a NullPointerException naming its id.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.drarerex.android.radio538.R;

public final class MainTitleRadioButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final MaterialRadioButton radioButton;

  public MainTitleRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mainTitle, @NonNull MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTitleRadioButtonBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was not found. If
      // mainTitle is missing, the radio button is never looked up.
      id = R.id.mainTitle;
      TextView mainTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.mainTitle);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.radioButton;
      MaterialRadioButton radioButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, R.id.radioButton);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a row with another root type throws
      // ClassCastException here.
      return new MainTitleRadioButtonBinding((ConstraintLayout) rootView, mainTitle, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
