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
 * Binding for sleep_timer_item: one choice of the sleep timer sheet.
 */
public final class SleepTimerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sleepTimerItemText;

  public SleepTimerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sleepTimerItemText) {
    this.rootView = rootView;
    this.sleepTimerItemText = sleepTimerItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates sleep_timer_item; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static SleepTimerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sleep_timer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated sleep_timer_item. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static SleepTimerItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.sleepTimerItemText;
      TextView sleepTimerItemText = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerItemText == null) {
        break missingId;
      }

      return new SleepTimerItemBinding((ConstraintLayout) rootView, sleepTimerItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
