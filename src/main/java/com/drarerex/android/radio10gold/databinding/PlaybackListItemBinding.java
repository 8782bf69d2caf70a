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
 * Binding for playback_list_item: one played track (cover, title, artist and airing time) of
 * the playout lists.
 */
public final class PlaybackListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView playoutTrackArtistName;

  @NonNull
  public final TextView playoutTrackBroadcastAiringTime;

  @NonNull
  public final ImageView playoutTrackCover;

  @NonNull
  public final ConstraintLayout playoutTrackRoot;

  @NonNull
  public final TextView playoutTrackTitle;

  /**
   * The same view as playoutTrackCover, under the name that its callers use.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The same view as playoutTrackArtistName, under the name that its callers use.
   */
  @NonNull
  public final TextView podcastTitle;

  public PlaybackListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView playoutTrackArtistName, @NonNull TextView playoutTrackBroadcastAiringTime, @NonNull ImageView playoutTrackCover, @NonNull ConstraintLayout playoutTrackRoot, @NonNull TextView playoutTrackTitle) {
    this.rootView = rootView;
    this.playoutTrackArtistName = playoutTrackArtistName;
    this.playoutTrackBroadcastAiringTime = playoutTrackBroadcastAiringTime;
    this.playoutTrackCover = playoutTrackCover;
    this.playoutTrackRoot = playoutTrackRoot;
    this.playoutTrackTitle = playoutTrackTitle;
    this.imageView = playoutTrackCover;
    this.podcastTitle = playoutTrackArtistName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates playback_list_item; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static PlaybackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.playback_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates detached from parent, as the three-argument form does with attachToParent false.
   */
  @NonNull
  public static PlaybackListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Binds an inflated playback_list_item. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static PlaybackListItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.playoutTrackArtistName;
      TextView playoutTrackArtistName = ViewBindings.findChildViewById(rootView, id);
      if (playoutTrackArtistName == null) {
        break missingId;
      }

      id = R.id.playoutTrackBroadcastAiringTime;
      TextView playoutTrackBroadcastAiringTime = ViewBindings.findChildViewById(rootView, id);
      if (playoutTrackBroadcastAiringTime == null) {
        break missingId;
      }

      id = R.id.playoutTrackCover;
      ImageView playoutTrackCover = ViewBindings.findChildViewById(rootView, id);
      if (playoutTrackCover == null) {
        break missingId;
      }

      id = R.id.playoutTrackTitle;
      TextView playoutTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (playoutTrackTitle == null) {
        break missingId;
      }

      return new PlaybackListItemBinding((ConstraintLayout) rootView, playoutTrackArtistName, playoutTrackBroadcastAiringTime, playoutTrackCover, (ConstraintLayout) rootView, playoutTrackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
