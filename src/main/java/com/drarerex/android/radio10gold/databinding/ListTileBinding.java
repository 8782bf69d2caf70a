/*
 * Holds direct references to the views of one list row so callers need no further id lookups. Both
 * inflate overloads build the row from R.layout.list_tile and pass its root to bind, which may
 * also be called on its own for a row inflated elsewhere. bind looks up nine child views in a
 * fixed order and stops at the first absent one. When all are found, it wraps them in a new
 * instance with the root cast to ConstraintLayout. All fields are final and set once by the
 * constructor, so a binding stays tied to the row it was built from.
 */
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

import com.drarerex.android.radio10gold.view.ui.customviews.ProgressBarComponent;
import com.drarerex.android.radio538.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for list_tile: one row of a list section (number, cover, header, title, subtitle,
 * progress and show-more button).
 */
public final class ListTileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView listCardView;

  @NonNull
  public final TextView listTileHeader;

  @NonNull
  public final ImageView listTileImage;

  @NonNull
  public final TextView listTileNumber;

  @NonNull
  public final ImageView listTileShowMore;

  @NonNull
  public final TextView listTileSubtitle;

  @NonNull
  public final TextView listTileTitle;

  @NonNull
  public final ProgressBarComponent progressComponent;

  @NonNull
  public final TextView squareTileName;

  public ListTileBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView listCardView, @NonNull TextView listTileHeader, @NonNull ImageView listTileImage, @NonNull TextView listTileNumber, @NonNull ImageView listTileShowMore, @NonNull TextView listTileSubtitle, @NonNull TextView listTileTitle, @NonNull ProgressBarComponent progressComponent, @NonNull TextView squareTileName) {
    this.rootView = rootView;
    this.listCardView = listCardView;
    this.listTileHeader = listTileHeader;
    this.listTileImage = listTileImage;
    this.listTileNumber = listTileNumber;
    this.listTileShowMore = listTileShowMore;
    this.listTileSubtitle = listTileSubtitle;
    this.listTileTitle = listTileTitle;
    this.progressComponent = progressComponent;
    this.squareTileName = squareTileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row's layout_ attributes are not turned into layout params and the
    // row stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates list_tile; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static ListTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lets the inflater build layout params for the root, and false keeps it detached; any
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.list_tile, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated list_tile. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static ListTileBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the absent view;
    // only a complete set reaches the return inside it.
    missingId: {
      id = R.id.listCardView;
      MaterialCardView listCardView = ViewBindings.findChildViewById(rootView, id);
      if (listCardView == null) {
        break missingId;
      }

      id = R.id.listTileHeader;
      TextView listTileHeader = ViewBindings.findChildViewById(rootView, id);
      if (listTileHeader == null) {
        break missingId;
      }

      id = R.id.listTileImage;
      ImageView listTileImage = ViewBindings.findChildViewById(rootView, id);
      if (listTileImage == null) {
        break missingId;
      }

      id = R.id.listTileNumber;
      TextView listTileNumber = ViewBindings.findChildViewById(rootView, id);
      if (listTileNumber == null) {
        break missingId;
      }

      id = R.id.listTileShowMore;
      ImageView listTileShowMore = ViewBindings.findChildViewById(rootView, id);
      if (listTileShowMore == null) {
        break missingId;
      }

      id = R.id.listTileSubtitle;
      TextView listTileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listTileSubtitle == null) {
        break missingId;
      }

      id = R.id.listTileTitle;
      TextView listTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTileTitle == null) {
        break missingId;
      }

      id = R.id.progressComponent;
      // If the view under this id has another type, this assignment fails with ClassCastException
      // rather than the missing-view message below.
      ProgressBarComponent progressComponent = ViewBindings.findChildViewById(rootView, id);
      if (progressComponent == null) {
        break missingId;
      }

      id = R.id.squareTileName;
      TextView squareTileName = ViewBindings.findChildViewById(rootView, id);
      if (squareTileName == null) {
        break missingId;
      }

      return new ListTileBinding((ConstraintLayout) rootView, listCardView, listTileHeader, listTileImage, listTileNumber, listTileShowMore, listTileSubtitle, listTileTitle, progressComponent, squareTileName);
    }
    // getResourceName gives the package-qualified name, so a missing title view is reported by a
    // name ending in :id/listTileTitle. If both listTileImage and squareTileName are absent, only
    // listTileImage is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
