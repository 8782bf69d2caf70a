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
 * Binding for external_link_item: a settings row that opens a page; the row itself is the
 * container that takes the clicks.
 */
public final class ExternalLinkItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView externalLinkTitle;

  /**
   * The same view as the root, under the name that its callers use.
   */
  @NonNull
  public final ConstraintLayout container;

  public ExternalLinkItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView externalLinkTitle) {
    this.rootView = rootView;
    this.externalLinkTitle = externalLinkTitle;
    this.container = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates external_link_item; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static ExternalLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.external_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated external_link_item. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static ExternalLinkItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.externalLinkTitle;
      TextView externalLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkTitle == null) {
        break missingId;
      }

      return new ExternalLinkItemBinding((ConstraintLayout) rootView, externalLinkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
