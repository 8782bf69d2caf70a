package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for radio_group, the theme settings screen: the back button and the automatic,
 * dark and light options, each a main_title_radio_button.
 * Groups three MainTitleRadioButtonBinding items under a NestedScrollView. Each item is itself a
 * binding, so its views are reached as darkOption.radioButton and so on.
 */
public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MainTitleRadioButtonBinding autoOption;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MainTitleRadioButtonBinding darkOption;

  @NonNull
  public final MainTitleRadioButtonBinding lightOption;

  /**
   * The three items share one type and are told apart only by position.
   */
  public RadioGroupBinding(@NonNull NestedScrollView rootView,
      @NonNull MainTitleRadioButtonBinding firstItem, @NonNull ImageView radIcon,
      @NonNull MainTitleRadioButtonBinding secondItem,
      @NonNull MainTitleRadioButtonBinding thirdItem) {
    this.rootView = rootView;
    this.autoOption = firstItem;
    this.backButton = radIcon;
    this.darkOption = secondItem;
    this.lightOption = thirdItem;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates radio_group; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated radio_group. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.autoOption;
      View autoOptionView = ViewBindings.findChildViewById(rootView, id);
      if (autoOptionView == null) {
        break missingId;
      }
      MainTitleRadioButtonBinding autoOption = MainTitleRadioButtonBinding.bind(autoOptionView);

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.darkOption;
      View darkOptionView = ViewBindings.findChildViewById(rootView, id);
      if (darkOptionView == null) {
        break missingId;
      }
      MainTitleRadioButtonBinding darkOption = MainTitleRadioButtonBinding.bind(darkOptionView);

      id = R.id.lightOption;
      View lightOptionView = ViewBindings.findChildViewById(rootView, id);
      if (lightOptionView == null) {
        break missingId;
      }
      MainTitleRadioButtonBinding lightOption = MainTitleRadioButtonBinding.bind(lightOptionView);

      return new RadioGroupBinding((NestedScrollView) rootView, autoOption, backButton, darkOption, lightOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
