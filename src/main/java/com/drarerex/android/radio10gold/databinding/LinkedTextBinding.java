package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for dev_option_item: one environment of the developer options, with the check mark
 * of the chosen one. link is kept as a plain View, while linkText keeps its TextView type.
 */
public final class LinkedTextBinding implements ViewBinding {
  public final TextView linkText;
  public final View linkView;
  public final ViewGroup rootView;

  /**
   * The same views as linkText and linkView, under the layout's ids that the developer options use.
   */
  public final TextView title;
  public final View checkedPlaceholder;

  public LinkedTextBinding(ViewGroup rootView, View link, TextView linkText) {
    this.rootView = rootView;
    this.linkView = link;
    this.linkText = linkText;
    this.title = linkText;
    this.checkedPlaceholder = link;
  }

  public ViewGroup getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LinkedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dev_option_item; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static LinkedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dev_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated dev_option_item. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static LinkedTextBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.checkedPlaceholder;
      AppCompatImageView checkedPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (checkedPlaceholder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LinkedTextBinding((ConstraintLayout) rootView, checkedPlaceholder, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
