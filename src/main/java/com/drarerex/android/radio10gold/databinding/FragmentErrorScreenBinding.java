/*
 * Inflates the error-screen layout and checks, in a fixed order, that its retry button, progress
 * bar and two text views exist, then wraps them with the RelativeLayout root. The inflate method
 * does both steps itself, while the public constructor lets a caller assemble the same binding
 * from views it already holds. A missing view stops the build with a NullPointerException naming
 * its resource.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.drarerex.android.radio538.R;

public final class FragmentErrorScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public FragmentErrorScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton retryButton, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view to it. With a null parent the root gets no such params.
    View rootView = inflater.inflate(R.layout.fragment_error_screen, parent, false);
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the view that failed. For
      // example, if the progress bar is absent, id stays at R.id.progressBar, the message names
      // it, and the two text views are never looked up.
      id = R.id.btnRetry;
      MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnRetry);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvErrorMessageSomethingWentWrong;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvErrorMessageSomethingWentWrong);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvErrorMessageTryAgain;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvErrorMessageTryAgain);
      if (messageText == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is another type.
      return new FragmentErrorScreenBinding((RelativeLayout) rootView, retryButton, progressBar,
          titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
