package com.drarerex.android.radio10gold.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Groups three MainTitleRadioButtonBinding items under a NestedScrollView. Each item is itself a
 * binding, so its views are reached as firstItem.radioButton and so on.
 */
public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MainTitleRadioButtonBinding firstItem;

  @NonNull
  public final MainTitleRadioButtonBinding secondItem;

  @NonNull
  public final MainTitleRadioButtonBinding thirdItem;

  /**
   * The three items share one type and are told apart only by position.
   */
  public RadioGroupBinding(@NonNull NestedScrollView rootView,
      @NonNull MainTitleRadioButtonBinding firstItem, @NonNull ImageView radIcon,
      @NonNull MainTitleRadioButtonBinding secondItem,
      @NonNull MainTitleRadioButtonBinding thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
