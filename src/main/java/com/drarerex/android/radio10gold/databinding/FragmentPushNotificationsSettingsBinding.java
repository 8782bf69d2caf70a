/*
 * Wraps the push-notification settings screen, exposing its back button and switch as fields.
 * inflate creates the layout detached, optionally adds it to a parent and hands the root to bind.
 * bind looks up both children and throws, naming the first one that is absent. getRoot returns the
 * ConstraintLayout at the top.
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
 * Binding for fragment_push_notifications_settings: the back button and the notifications switch.
 */
public final class FragmentPushNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  public FragmentPushNotificationsSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull SwitchCompat notificationsSwitch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.notificationsSwitch = notificationsSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_push_notifications_settings; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentPushNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null,
    // since addView below is called on it directly.
    View root = inflater.inflate(R.layout.fragment_push_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_push_notifications_settings. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static FragmentPushNotificationsSettingsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // backButton is checked before notificationsSwitch, so a layout lacking both reports
    // backButton; id is assigned before each search so the throw below can name the view that
    // failed.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.notificationsSwitch;
      SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentPushNotificationsSettingsBinding((ConstraintLayout) rootView, backButton, notificationsSwitch);
    }
    // Turns the numeric id into its resource name so the message is readable, for example ending
    // in :id/notificationsSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
