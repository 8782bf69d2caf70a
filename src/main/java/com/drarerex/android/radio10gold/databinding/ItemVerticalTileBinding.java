/*
 * Gives typed access to a show tile's card, background, duration and indicator labels, name,
 * person image and logo. inflate creates the layout and hands its root to bind. bind resolves the
 * seven children in a fixed order and throws, naming the first absent one, so an instance it
 * returns has every view. getRoot returns the top ConstraintLayout.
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
 * Binding for item_vertical_tile: a show tile with the presenter's photo, the station logo,
 * the on-air indicator, the show name and its time.
 */
public final class ItemVerticalTileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView showTile;

  /**
   * Typed as plain View, so any view type under showTileBackground is accepted; the other fields
   * fail with ClassCastException if their id names a view of a different class.
   */
  @NonNull
  public final View showTileBackground;

  @NonNull
  public final TextView showTileDuration;

  @NonNull
  public final TextView showTileIndicator;

  @NonNull
  public final TextView showTileName;

  @NonNull
  public final ImageView showTilePersonImage;

  @NonNull
  public final ImageView showTileWhiteLogo;

  public ItemVerticalTileBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView showTile, @NonNull View showTileBackground, @NonNull TextView showTileDuration, @NonNull TextView showTileIndicator, @NonNull TextView showTileName, @NonNull ImageView showTilePersonImage, @NonNull ImageView showTileWhiteLogo) {
    this.rootView = rootView;
    this.showTile = showTile;
    this.showTileBackground = showTileBackground;
    this.showTileDuration = showTileDuration;
    this.showTileIndicator = showTileIndicator;
    this.showTileName = showTileName;
    this.showTilePersonImage = showTilePersonImage;
    this.showTileWhiteLogo = showTileWhiteLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalTileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_vertical_tile; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static ItemVerticalTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false; parent, if given, only lends layout params, and the addView
    // below does the attaching, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vertical_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated item_vertical_tile. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static ItemVerticalTileBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is updated before each search, so the break leaves it at the failed lookup. With
    // showTileIndicator and showTileWhiteLogo both missing, the message names showTileIndicator,
    // which is checked fourth.
    missingId: {
      id = R.id.showTile;
      MaterialCardView showTile = ViewBindings.findChildViewById(rootView, id);
      if (showTile == null) {
        break missingId;
      }

      id = R.id.showTileBackground;
      // Null here means no view with this id was found below the root; being a plain View, it
      // cannot fail on type.
      View showTileBackground = ViewBindings.findChildViewById(rootView, id);
      if (showTileBackground == null) {
        break missingId;
      }

      id = R.id.showTileDuration;
      TextView showTileDuration = ViewBindings.findChildViewById(rootView, id);
      if (showTileDuration == null) {
        break missingId;
      }

      id = R.id.showTileIndicator;
      TextView showTileIndicator = ViewBindings.findChildViewById(rootView, id);
      if (showTileIndicator == null) {
        break missingId;
      }

      id = R.id.showTileName;
      TextView showTileName = ViewBindings.findChildViewById(rootView, id);
      if (showTileName == null) {
        break missingId;
      }

      id = R.id.showTilePersonImage;
      ImageView showTilePersonImage = ViewBindings.findChildViewById(rootView, id);
      if (showTilePersonImage == null) {
        break missingId;
      }

      id = R.id.showTileWhiteLogo;
      ImageView showTileWhiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (showTileWhiteLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout,
      // even though all seven lookups succeeded.
      return new ItemVerticalTileBinding((ConstraintLayout) rootView, showTile, showTileBackground, showTileDuration, showTileIndicator, showTileName, showTilePersonImage, showTileWhiteLogo);
    }
    // Converts the int id into its full resource name so the exception text identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
