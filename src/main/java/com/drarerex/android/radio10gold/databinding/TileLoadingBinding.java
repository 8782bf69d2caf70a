/*
 * Wraps a loading tile whose root is a MaterialCardView. bind confirms that a child with id
 * tileLoadingBackground exists, then keeps just the root.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.drarerex.android.radio538.R;

public final class TileLoadingBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public TileLoadingBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TileLoadingBinding bind(@NonNull View rootView) {
    // The lookup skips the root itself, so the id must sit on a descendant. A missing one throws
    // NullPointerException with its resource name.
    View tileLoadingBackground = ViewBindings.findChildViewById(rootView, R.id.tileLoadingBackground);
    if (tileLoadingBackground == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tileLoadingBackground)));
    }

    return new TileLoadingBinding((MaterialCardView) rootView);
  }
}
