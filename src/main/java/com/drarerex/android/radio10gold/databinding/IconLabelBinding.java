package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for icon_label, the content of AppXConnectLayout: the connected-devices icon and the
 * name of the device that plays.
 * Holds a root ViewGroup, an icon and a label. The root is private and reachable only through
 * getRoot().
 */
public final class IconLabelBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ImageView ivConnectedDevices;

  @NonNull
  public final TextView tvConnectedDevices;

  public IconLabelBinding(@NonNull ViewGroup rootView,
      @NonNull ImageView iconImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.ivConnectedDevices = iconImage;
    this.tvConnectedDevices = labelText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates icon_label; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static IconLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated icon_label. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static IconLabelBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.ivConnectedDevices;
      ImageView ivConnectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectedDevices == null) {
        break missingId;
      }

      id = R.id.tvConnectedDevices;
      TextView tvConnectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedDevices == null) {
        break missingId;
      }

      return new IconLabelBinding((ConstraintLayout) rootView, ivConnectedDevices, tvConnectedDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
