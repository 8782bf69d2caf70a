/*
 * Gives the expanded player's on-air page typed access to its views, including an ExoPlayer
 * PlayerView for video. inflate builds R.layout.on_air_show_player_item and passes its root to
 * bind. bind looks up its children in a fixed order and stops at the first absent one. When all
 * are found, it builds the binding with the root cast to ConstraintLayout.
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

import com.drarerex.android.radio10gold.view.ui.customviews.AppXButton;
import com.drarerex.android.radio538.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for on_air_show_player_item, the expanded player's page of a show on air.
 */
public final class OnAirShowPlayerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView expandedAiringIndicator;

  @NonNull
  public final AppXButton expandedKijkLive;

  @NonNull
  public final ImageView expandedOnAirCoverImage;

  @NonNull
  public final TextView expandedTimeIndicator;

  @NonNull
  public final TextView expandedTitle;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both instead of
   * looking this one up.
   */
  @NonNull
  public final ConstraintLayout rootPlayerSwitcherItem;

  @NonNull
  public final View switcherBackground;

  /**
   * The binding only holds this view; no player is attached to it here.
   */
  @NonNull
  public final PlayerView videoPlayerView;

  public OnAirShowPlayerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView expandedAiringIndicator, @NonNull AppXButton expandedKijkLive, @NonNull ImageView expandedOnAirCoverImage, @NonNull TextView expandedTimeIndicator, @NonNull TextView expandedTitle, @NonNull ConstraintLayout rootPlayerSwitcherItem, @NonNull View switcherBackground, @NonNull PlayerView videoPlayerView) {
    this.rootView = rootView;
    this.expandedAiringIndicator = expandedAiringIndicator;
    this.expandedKijkLive = expandedKijkLive;
    this.expandedOnAirCoverImage = expandedOnAirCoverImage;
    this.expandedTimeIndicator = expandedTimeIndicator;
    this.expandedTitle = expandedTitle;
    this.rootPlayerSwitcherItem = rootPlayerSwitcherItem;
    this.switcherBackground = switcherBackground;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnAirShowPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout params and the page is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates on_air_show_player_item; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static OnAirShowPlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the root's layout params; passing true would make inflate return parent
    // instead of this page's root.
    View root = inflater.inflate(R.layout.on_air_show_player_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated on_air_show_player_item. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static OnAirShowPlayerItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed check breaks to the throw, leaving id on the absent view.
    missingId: {
      id = R.id.expandedAiringIndicator;
      TextView expandedAiringIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandedAiringIndicator == null) {
        break missingId;
      }

      // If a view of a type other than AppXButton sits under this id, this assignment fails with
      // ClassCastException, not the missing-view error.
      id = R.id.expandedKijkLive;
      AppXButton expandedKijkLive = ViewBindings.findChildViewById(rootView, id);
      if (expandedKijkLive == null) {
        break missingId;
      }

      id = R.id.expandedOnAirCoverImage;
      ImageView expandedOnAirCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedOnAirCoverImage == null) {
        break missingId;
      }

      id = R.id.expandedTimeIndicator;
      TextView expandedTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandedTimeIndicator == null) {
        break missingId;
      }

      id = R.id.expandedTitle;
      TextView expandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitle == null) {
        break missingId;
      }

      // rootPlayerSwitcherItem is never looked up; only seven ids are checked, in this order.
      id = R.id.switcherBackground;
      View switcherBackground = ViewBindings.findChildViewById(rootView, id);
      if (switcherBackground == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for rootPlayerSwitcherItem; a root of
      // any other type throws ClassCastException.
      return new OnAirShowPlayerItemBinding((ConstraintLayout) rootView, expandedAiringIndicator, expandedKijkLive, expandedOnAirCoverImage, expandedTimeIndicator, expandedTitle, (ConstraintLayout) rootView, switcherBackground, videoPlayerView);
    }
    // If expandedTitle alone is missing, for example, the message ends in the package-qualified
    // name with :id/expandedTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
