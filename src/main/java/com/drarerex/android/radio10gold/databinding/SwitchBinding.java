/*
 * Wraps a SwitchCompat under a private ConstraintLayout root. The two constructors take the same
 * three types with the ImageView and SwitchCompat swapped, so overload resolution picks one by the
 * static types of the arguments. Both store the root and the switch in the same way.
 */
package com.drarerex.android.radio10gold.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchButton;

  public SwitchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
      @NonNull SwitchCompat switchButton) {
    this.rootView = rootView;
    this.switchButton = switchButton;
  }

  public SwitchBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat switchButton,
      @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
