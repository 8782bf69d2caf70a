package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for push_notifications_pop_up: the pop-up that offers to open the system's
 * notification settings.
 */
public final class PushNotificationsPopUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dismissLabel;

  @NonNull
  public final TextView openSettingsLabel;

  public PushNotificationsPopUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dismissLabel, @NonNull TextView openSettingsLabel) {
    this.rootView = rootView;
    this.dismissLabel = dismissLabel;
    this.openSettingsLabel = openSettingsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushNotificationsPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates push_notifications_pop_up; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static PushNotificationsPopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.push_notifications_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated push_notifications_pop_up. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static PushNotificationsPopUpBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.dismissLabel;
      TextView dismissLabel = ViewBindings.findChildViewById(rootView, id);
      if (dismissLabel == null) {
        break missingId;
      }

      id = R.id.openSettingsLabel;
      TextView openSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsLabel == null) {
        break missingId;
      }

      return new PushNotificationsPopUpBinding((ConstraintLayout) rootView, dismissLabel, openSettingsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
