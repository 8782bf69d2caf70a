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
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_force_update: the text that asks for the update and the button to the
 * store.
 */
public final class FragmentForceUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnForceUpdate;

  @NonNull
  public final TextView tvDesc;

  public FragmentForceUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnForceUpdate, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnForceUpdate = btnForceUpdate;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_force_update; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_force_update. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static FragmentForceUpdateBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.btnForceUpdate;
      MaterialButton btnForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnForceUpdate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new FragmentForceUpdateBinding((ConstraintLayout) rootView, btnForceUpdate, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
