/*
 * Holds typed references to the views of the developer-options screen, so callers need no
 * findViewById calls of their own. Callers either pass a LayoutInflater to inflate, which builds
 * the layout and hands the new root to bind, or pass an already inflated root straight to bind.
 * bind looks up each required child in a fixed order and fails on the first absent one, so an
 * instance built by bind has every field set. getRoot returns the scroll view at the top of the
 * layout.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio10gold.view.ui.customviews.AppXButton;
import com.drarerex.android.radio538.R;

/**
 * Binding for fragment_dev_options: the back button, the environment list and the buttons that
 * clear the Apollo cache, open the logs and restart the app.
 */
public final class FragmentDevOptionsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppXButton clearApolloCacheButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppXButton openLogsButton;

  @NonNull
  public final AppXButton restartButton;

  @NonNull
  public final RecyclerView rvEnvironments;

  public FragmentDevOptionsBinding(@NonNull NestedScrollView rootView, @NonNull AppXButton clearApolloCacheButton, @NonNull ImageView ivBack, @NonNull AppXButton openLogsButton, @NonNull AppXButton restartButton, @NonNull RecyclerView rvEnvironments) {
    this.rootView = rootView;
    this.clearApolloCacheButton = clearApolloCacheButton;
    this.ivBack = ivBack;
    this.openLogsButton = openLogsButton;
    this.restartButton = restartButton;
    this.rvEnvironments = rvEnvironments;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_dev_options; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentDevOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true: parent only supplies layout
    // params, and the explicit addView below does the attaching, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dev_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_dev_options. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static FragmentDevOptionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed.
    // Lookups run in a fixed order, so with both ivBack and restartButton absent the error names
    // ivBack.
    missingId: {
      id = R.id.clearApolloCacheButton;
      AppXButton clearApolloCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (clearApolloCacheButton == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.openLogsButton;
      AppXButton openLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (openLogsButton == null) {
        break missingId;
      }

      id = R.id.restartButton;
      AppXButton restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.rvEnvironments;
      RecyclerView rvEnvironments = ViewBindings.findChildViewById(rootView, id);
      if (rvEnvironments == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // given to bind is not a NestedScrollView.
      return new FragmentDevOptionsBinding((NestedScrollView) rootView, clearApolloCacheButton, ivBack, openLogsButton, restartButton, rvEnvironments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
