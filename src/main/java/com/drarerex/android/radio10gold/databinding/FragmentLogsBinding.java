package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio10gold.view.ui.customviews.AppXButton;
import com.drarerex.android.radio538.R;

/**
 * Binding for fragment_logs: the toolbar with its back button and the button that opens the
 * startup logs.
 */
public final class FragmentLogsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppXButton startupLogsButton;

  @NonNull
  public final Toolbar toolbar;

  public FragmentLogsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backButton, @NonNull AppXButton startupLogsButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.startupLogsButton = startupLogsButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_logs; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_logs. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static FragmentLogsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.startupLogsButton;
      AppXButton startupLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (startupLogsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLogsBinding((CoordinatorLayout) rootView, backButton, startupLogsButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
