/*
 * Holds typed references to a square tile's card, image, name label, name container and title,
 * plus a second field that points at the name container. inflate builds the layout and passes the
 * root to bind. bind finds the five children in order and throws, naming the first one absent. The
 * constructor fills both container fields from one lookup.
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

import com.drarerex.android.radio538.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for item_square_flat_tile: a square tile of a station, podcast or clip with its
 * name, or the title under it.
 */
public final class ItemSquareFlatTileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView squareTile;

  @NonNull
  public final ImageView squareTileImage;

  @NonNull
  public final TextView squareTileName;

  @NonNull
  public final ConstraintLayout squareTileNameContainer;

  @NonNull
  public final TextView title;

  /**
   * The same view as squareTileNameContainer, under the name that its callers use.
   */
  @NonNull
  public final ConstraintLayout secondSwitch;

  /**
   * Takes five child views; secondSwitch gets no parameter of its own and is filled from
   * squareTileNameContainer.
   */
  public ItemSquareFlatTileBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView squareTile, @NonNull ImageView squareTileImage, @NonNull TextView squareTileName, @NonNull ConstraintLayout squareTileNameContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.squareTile = squareTile;
    this.squareTileImage = squareTileImage;
    this.squareTileName = squareTileName;
    this.squareTileNameContainer = squareTileNameContainer;
    this.title = title;
    // Copies the reference, not the view, so a change made through secondSwitch, such as its
    // visibility, shows on squareTileNameContainer too.
    this.secondSwitch = squareTileNameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareFlatTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_square_flat_tile; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static ItemSquareFlatTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; the addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_square_flat_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_square_flat_tile. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static ItemSquareFlatTileBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run in field order with id set first, so a break reaches the throw with the id of
    // the first missing view; a tile lacking title but having the other four reports title.
    missingId: {
      id = R.id.squareTile;
      MaterialCardView squareTile = ViewBindings.findChildViewById(rootView, id);
      if (squareTile == null) {
        break missingId;
      }

      id = R.id.squareTileImage;
      ImageView squareTileImage = ViewBindings.findChildViewById(rootView, id);
      if (squareTileImage == null) {
        break missingId;
      }

      id = R.id.squareTileName;
      TextView squareTileName = ViewBindings.findChildViewById(rootView, id);
      if (squareTileName == null) {
        break missingId;
      }

      id = R.id.squareTileNameContainer;
      ConstraintLayout squareTileNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (squareTileNameContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all five children are found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemSquareFlatTileBinding((ConstraintLayout) rootView, squareTile, squareTileImage, squareTileName, squareTileNameContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
