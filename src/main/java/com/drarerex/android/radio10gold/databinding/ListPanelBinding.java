/*
 * Holds the views of a panel with a ConstraintLayout root: a back button, a RecyclerView of items
 * and a title. The binding is filled through its constructor, and getRoot returns the
 * ConstraintLayout.
 */
package com.drarerex.android.radio10gold.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are matched by position, so callers must pass them in the declared order. Two of
   * them are ImageButtons, so a swap still compiles.
   */
  public ListPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView backgroundImage,
      @NonNull RecyclerView itemList, @NonNull ImageButton menuButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
